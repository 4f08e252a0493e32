/*
 * Immutable price-list item. The item helper turns each stored Item into a blank order line whose
 * three prices copy priceCurrent and whose three units copy itemUnit, e.g. Soap at 25.5 "pcs".
 */
package com.oblerio.sfa.model;

public class Item {

	private String itemCode;
	private String itemDesc;
	private double priceCurrent;
	private double oldPrice;
	private String itemUnit;

	public Item(String itemCode, String itemDesc, double priceCurrent, double oldPrice, String itemUnit) {
		super();
		this.itemCode = itemCode;
		this.itemDesc = itemDesc;
		this.priceCurrent = priceCurrent;
		this.oldPrice = oldPrice;
		this.itemUnit = itemUnit;
	}

	public String getItemCode() {
		return itemCode;
	}

	public String getItemDesc() {
		return itemDesc;
	}

	public double getPriceCurrent() {
		return priceCurrent;
	}

	public double getOldPrice() {
		return oldPrice;
	}

	public String getItemUnit() {
		return itemUnit;
	}
}
