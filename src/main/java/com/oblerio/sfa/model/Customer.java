/*
 * Mutable customer record, built empty and filled by setters, or built in one call. Stored and
 * read back by the customer helper, keyed by id. The test shows that a second add with an existing
 * id leaves the first row's values in place. shop_created_date is kept as text such as "2020-04-06
 * 17:56" and is never parsed.
 */
package com.oblerio.sfa.model;

public class Customer {

	private int id;
	private String cus_name;
	private String address_1;
	private String address_2;
	private String address_3;
	private String address_4;
	private String contact_person;
	/**
	 * Text, so leading zeros survive: the test customer with id 1 stores "01" and reads back "01".
	 */
	private String mobile;
	private int shop_type;
	private String shop_created_date;

	public Customer() {

	}

	/**
	 * Each argument is assigned through its setter rather than the field, so anything a setter
	 * does also applies to objects built here.
	 */
	public Customer(int id, String cus_name, String address_1, String address_2, String address_3,
			String address_4, String contact_person, String mobile, int shop_type,
			String shop_created_date) {
		super();
		setId(id);
		setCus_name(cus_name);
		setAddress_1(address_1);
		setAddress_2(address_2);
		setAddress_3(address_3);
		setAddress_4(address_4);
		setContact_person(contact_person);
		setMobile(mobile);
		setShop_type(shop_type);
		setShop_created_date(shop_created_date);
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getCus_name() {
		return cus_name;
	}

	public void setCus_name(String cus_name) {
		this.cus_name = cus_name;
	}

	public String getAddress_1() {
		return address_1;
	}

	public void setAddress_1(String address_1) {
		this.address_1 = address_1;
	}

	public String getAddress_2() {
		return address_2;
	}

	public void setAddress_2(String address_2) {
		this.address_2 = address_2;
	}

	public String getAddress_3() {
		return address_3;
	}

	public void setAddress_3(String address_3) {
		this.address_3 = address_3;
	}

	public String getAddress_4() {
		return address_4;
	}

	public void setAddress_4(String address_4) {
		this.address_4 = address_4;
	}

	public String getContact_person() {
		return contact_person;
	}

	public void setContact_person(String contact_person) {
		this.contact_person = contact_person;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public int getShop_type() {
		return shop_type;
	}

	public void setShop_type(int shop_type) {
		this.shop_type = shop_type;
	}

	public String getShop_created_date() {
		return shop_created_date;
	}

	public void setShop_created_date(String shop_created_date) {
		this.shop_created_date = shop_created_date;
	}
}
