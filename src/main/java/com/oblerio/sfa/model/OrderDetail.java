/*
 * Holds one order line as a mutable bean: an item's code, description and units, several double
 * quantities and prices, and two integer ids tying the line to itself and to its header. The full
 * constructor fills every item field through the setters. Both ids are set afterwards through
 * their own setters. Order in the models package keeps a list of these lines by reference, so
 * changes made through any holder of an instance are seen by all of them.
 */
package com.oblerio.sfa.model;

public class OrderDetail {
	
	/**
	 * Both ids start at 0 and no constructor assigns them; only setOrderDetailID and
	 * setOrderHeaderID change them.
	 */
	private int OrderDetailID, OrderHeaderID;
	/**
	 * itemHistoryQty is held as text, unlike the numeric quantities on the next line, so no
	 * arithmetic is done on it here.
	 */
	private String itemCode, itemDesc, itemUnit,itemHistoryQty,itemMRUnit,itemGRUnit;
	private double itemQty, itemGrQty, itemMrQty,itemFrQty, itemPrice, itemDiscountPercentage, itemDiscountAmount,itemGRPrice,itemMRPrice, itemOldPrice, itemMrFreeQty, itemGrFreeQty;
	
	public OrderDetail(){
		
	}

	/**
	 * Arguments are positional and many share the type double, so a swapped pair such as itemGrQty
	 * and itemMrQty compiles and is stored silently. The parameter order also differs from the
	 * field order: itemHistoryQty comes after itemFrQty, and itemOldPrice after itemPrice.
	 */
	public OrderDetail(String itemCode, String itemDesc, String itemUnit,
			double itemQty, double itemGrQty, double itemMrQty, double itemFrQty,
			String itemHistoryQty,double itemGrFreeQty,double itemMrFreeQty,double itemPrice,double itemOldPrice,double itemDiscountPercentage,
			double itemDiscountAmount,double itemGRPrice,double itemMRPrice,String itemGRUnit,String itemMRUnit) {
		super();
		// Each value goes through its setter rather than the field, so a subclass that overrides a
		// setter also changes what this constructor stores.
		setItemCode( itemCode);
		setItemDesc(itemDesc);
		setItemUnit(itemUnit);
		setItemQty(itemQty);
		setItemGrQty( itemGrQty);
		setItemMrQty( itemMrQty);
		setItemFrQty(itemFrQty);
		setItemHistoryQty(itemHistoryQty);
		setItemGrFreeQty(itemGrFreeQty);
		setItemMrFreeQty(itemMrFreeQty);
		setItemPrice(itemPrice);
		setItemOldPrice(itemOldPrice);
		setItemDiscountPercentage(itemDiscountPercentage);
		setItemDiscountAmount(itemDiscountAmount);
		setItemGRPrice(itemGRPrice);
		setItemMRPrice(itemMRPrice);
		setItemGRUnit(itemGRUnit);
		setItemMRUnit(itemMRUnit);
	}

	public int getOrderHeaderID() {
		return OrderHeaderID;
	}

	/**
	 * Links the line to its header; nothing here checks that the id exists, and the value stays 0
	 * until this is called.
	 */
	public void setOrderHeaderID(int orderHeaderID) {
		OrderHeaderID = orderHeaderID;
	}

	public int getOrderDetailID() {
		return OrderDetailID;
	}

	public void setOrderDetailID(int orderDetailID) {
		OrderDetailID = orderDetailID;
	}

	public String getItemCode() {
		return itemCode;
	}

	public void setItemCode(String itemCode) {
		this.itemCode = itemCode;
	}

	public String getItemDesc() {
		return itemDesc;
	}

	public void setItemDesc(String itemDesc) {
		this.itemDesc = itemDesc;
	}

	public String getItemUnit() {
		return itemUnit;
	}

	public void setItemUnit(String itemUnit) {
		this.itemUnit = itemUnit;
	}

	public double getItemQty() {
		return itemQty;
	}

	public void setItemQty(double itemQty) {
		this.itemQty = itemQty;
	}

	public double getItemGrQty() {
		return itemGrQty;
	}

	public void setItemGrQty(double itemGrQty) {
		this.itemGrQty = itemGrQty;
	}

	public double getItemMrQty() {
		return itemMrQty;
	}

	public void setItemMrQty(double itemMrQty) {
		this.itemMrQty = itemMrQty;
	}

	public double getItemFrQty() {
		return itemFrQty;
	}

	public void setItemFrQty(double itemFrQty) {
		this.itemFrQty = itemFrQty;
	}

	public String getItemHistoryQty() {
		return itemHistoryQty;
	}

	public void setItemHistoryQty(String itemHistoryQty) {
		this.itemHistoryQty = itemHistoryQty;
	}

	public double getItemPrice() {
		return itemPrice;
	}

	public void setItemPrice(double itemPrice) {
		this.itemPrice = itemPrice;
	}

	public double getItemDiscountPercentage() {
		return itemDiscountPercentage;
	}

	public void setItemDiscountPercentage(double itemDiscountPercentage) {
		this.itemDiscountPercentage = itemDiscountPercentage;
	}

	public double getItemDiscountAmount() {
		return itemDiscountAmount;
	}

	public void setItemDiscountAmount(double itemDiscountAmount) {
		this.itemDiscountAmount = itemDiscountAmount;
	}

	public double getItemGRPrice() {
		return itemGRPrice;
	}

	public void setItemGRPrice(double itemGRPrice) {
		this.itemGRPrice = itemGRPrice;
	}

	public double getItemMRPrice() {
		return itemMRPrice;
	}

	public void setItemMRPrice(double itemMRPrice) {
		this.itemMRPrice = itemMRPrice;
	}

	public String getItemGRUnit() {
		return itemGRUnit;
	}

	public void setItemGRUnit(String itemGRUnit) {
		this.itemGRUnit = itemGRUnit;
	}

	public String getItemMRUnit() {
		return itemMRUnit;
	}

	public void setItemMRUnit(String itemMRUnit) {
		this.itemMRUnit = itemMRUnit;
	}

	public double getItemGrFreeQty() {
		return itemGrFreeQty;
	}

	public void setItemGrFreeQty(double itemGrFreeQty) {
		this.itemGrFreeQty = itemGrFreeQty;
	}

	public double getItemMrFreeQty() {
		return itemMrFreeQty;
	}

	public void setItemMrFreeQty(double itemMrFreeQty) {
		this.itemMrFreeQty = itemMrFreeQty;
	}

	public double getItemOldPrice() {
		return itemOldPrice;
	}

	public void setItemOldPrice(double itemOldPrice) {
		this.itemOldPrice = itemOldPrice;
	}
	
}
