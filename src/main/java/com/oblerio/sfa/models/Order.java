/*
 * Holds the header of an order as a mutable bean: customer and address text, area, territory and
 * route ids, and money values such as subtotal, discounts, GR, MR and net. It also keeps invoice
 * text fields, separate java.sql dates and times for the invoice and its start, location,
 * distributor and channel ids, a sync flag and an app invoice number. Its lines are a list of
 * OrderDetail objects held by reference. The first constructor includes that list but not the two
 * route codes, and the second includes the route codes but not the list; neither sets OrderID.
 */
package com.oblerio.sfa.models;

import java.sql.Date;
import java.sql.Time;
import java.util.ArrayList;

import com.oblerio.sfa.model.OrderDetail;

public class Order {
    
    /**
     * These field names start with a capital letter, and the setters assign them without this.,
     * which works only because the parameter names are lowercase. Renaming a parameter to match
     * its field would make the setter assign the parameter to itself.
     */
    private String CustomerName, CustomerID, Address1, Address2, Address3, ContactPerson, Telephone, InvoiceCategory,InvoiceStatus,InvoiceType,AuditUser;
    /**
     * Ids and codes here are ints that default to 0; IsSynced is an int flag, not a boolean, and
     * no range is checked.
     */
    private int AreaID, TerritoryID, RouteID,IsSynced,OrderID,distributor_id,distributor_stock_id,channel_id,operation_id,range_id,routeOutletCode, routeCode;
    /**
     * The money values are doubles stored as given. Nothing in this class derives NetValue or
     * total_discount_value from the others, so keeping them consistent is up to the caller.
     */
    private double Subtotal,HeaderDiscount,HeaderDiscountValue,GRValue,MRValue,NetValue,latitude,longitude,total_discount_value;
    private Date InvoiceDate,InvoiceStartDate;
    private Time InvoiceTime,InvoiceStartTime;
    /**
     * Holds the caller's list itself, not a copy, so adding or removing OrderDetail objects
     * through either reference changes both.
     */
    private ArrayList<OrderDetail> orderArrayList;
    private String appInvNumber;

    /**
     * Fills every field except OrderID, routeOutletCode and routeCode, which stay 0.
     * total_discount_value is a boxed Double passed to a double setter, so it is unboxed and must
     * not be null, or a NullPointerException is thrown during construction.
     */
    public Order(String customerName, String customerID, String address1,
                 String address2, String address3, String contactPerson,
                 String telephone, int areaID, int territoryID, int routeID,
                 double subtotal, double headerDiscount, double headerDiscountValue,
                 double gRValue, double mRValue, double netValue,
                 String invoiceCategory, String invoiceStatus, String invoiceType,
                 Date invoiceDate, Time invoiceTime, String auditUser, int isSynced,
                 ArrayList<OrderDetail> orderArrayList,double latitude,double longitude,int distributor_id,int distributor_stock_id,
                 int channel_id,int operation_id,int range_id,String appInvoiceNumber,Double total_discount_value, 
                 Date InvoiceStartDate, Time InvoiceStartTime) {
        super();
        // Every value goes through its setter, so a subclass overriding a setter changes what
        // construction stores.
        setCustomerName( customerName);
        setCustomerID( customerID);
        setAddress1( address1);
        setAddress2( address2);
        setAddress3( address3);
        setContactPerson( contactPerson);
        setTelephone( telephone);
        setAreaID( areaID);
        setTerritoryID( territoryID);
        setRouteID( routeID);
        setSubtotal( subtotal);
        setHeaderDiscount( headerDiscount);
        setHeaderDiscountValue( headerDiscountValue);
        setGRValue( gRValue);
        setMRValue( mRValue);
        setNetValue( netValue);
        setInvoiceCategory( invoiceCategory);
        setInvoiceStatus( invoiceStatus);
        setInvoiceType( invoiceType);
        setInvoiceDate( invoiceDate);
        setInvoiceTime( invoiceTime);
        setAuditUser( auditUser);
        setIsSynced( isSynced);
        setOrderArrayList( orderArrayList);
        // Longitude is set before latitude although the parameters come in the other order. The
        // two are independent, so the order has no effect here. Both are adjacent doubles, though,
        // so swapping them at a call site compiles silently.
        setLongitude(longitude);
        setLatitude(latitude);
        setDistributor_id(distributor_id);
        setDistributor_stock_id(distributor_stock_id);
        setChannel_id(channel_id);
        setOperation_id(operation_id);
        setRange_id(range_id);
        setAppInvNumber(appInvoiceNumber);
        setTotal_discount_value(total_discount_value);
        setInvoiceStartDate(InvoiceStartDate);
        setInvoiceStartTime(InvoiceStartTime);
    }
    
    // The leading id is accepted but not stored.
    public Order(int id, String customerName, String customerID, 
                 String address1,String address2, String address3, 
                 String contactPerson,String telephone, int areaID, int territoryID, 
                 int routeID,
                 double subtotal, double headerDiscount, double headerDiscountValue,
                 double gRValue, double mRValue, double netValue,
                 String invoiceCategory, String invoiceStatus, String invoiceType,
                 Date invoiceDate, Time invoiceTime,String auditUser, int isSynced, double latitude,
                 double longitude,int distributor_id,int distributor_stock_id,
                 int channel_id,int operation_id,int range_id,String appInvoiceNumber,
                 Double total_discount_value, Date InvoiceStartDate, 
                 Time InvoiceStartTime, int routeOutletCode, int routeCode) {
        // Unlike the first constructor, this one does not set orderArrayList, so getOrderArrayList
        // returns null on an object built this way until setOrderArrayList is called; OrderID also
        // stays 0.
        super();
        setCustomerName( customerName);
        setCustomerID( customerID);
        setAddress1( address1);
        setAddress2( address2);
        setAddress3( address3);
        setContactPerson( contactPerson);
        setTelephone( telephone);
        setAreaID( areaID);
        setTerritoryID( territoryID);
        setRouteID( routeID);
        setSubtotal( subtotal);
        setHeaderDiscount( headerDiscount);
        setHeaderDiscountValue( headerDiscountValue);
        setGRValue( gRValue);
        setMRValue( mRValue);
        setNetValue( netValue);
        setInvoiceCategory( invoiceCategory);
        setInvoiceStatus( invoiceStatus);
        setInvoiceType( invoiceType);
        setInvoiceDate( invoiceDate);
        setInvoiceTime( invoiceTime);
        setAuditUser( auditUser);
        setIsSynced( isSynced);
        setLongitude(longitude);
        setLatitude(latitude);
        setDistributor_id(distributor_id);
        setDistributor_stock_id(distributor_stock_id);
        setChannel_id(channel_id);
        setOperation_id(operation_id);
        setRange_id(range_id);
        setAppInvNumber(appInvoiceNumber);
        // As in the first constructor, a null total_discount_value fails here on unboxing.
        setTotal_discount_value(total_discount_value);
        setInvoiceStartDate(InvoiceStartDate);
        setInvoiceStartTime(InvoiceStartTime);
        // The route outlet code and route code arrive as the last two int arguments, right after
        // InvoiceStartTime; being adjacent ints, a swap compiles without error.
        setRouteOutletCode(routeOutletCode);
        setRouteCode(routeCode);
    }

    /**
     * Leaves every reference field null, including orderArrayList, and every number at 0 or 0.0.
     */
    public Order(){
        
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

    public String getCustomerID() {
        return CustomerID;
    }

    public void setCustomerID(String customerID) {
        CustomerID = customerID;
    }

    public String getAddress1() {
        return Address1;
    }

    public void setAddress1(String address1) {
        Address1 = address1;
    }

    public String getAddress2() {
        return Address2;
    }

    public void setAddress2(String address2) {
        Address2 = address2;
    }

    public String getAddress3() {
        return Address3;
    }

    public void setAddress3(String address3) {
        Address3 = address3;
    }

    public String getContactPerson() {
        return ContactPerson;
    }

    public void setContactPerson(String contactPerson) {
        ContactPerson = contactPerson;
    }

    public String getTelephone() {
        return Telephone;
    }

    public void setTelephone(String telephone) {
        Telephone = telephone;
    }

    public int getAreaID() {
        return AreaID;
    }

    public void setAreaID(int areaID) {
        AreaID = areaID;
    }

    public int getTerritoryID() {
        return TerritoryID;
    }

    public void setTerritoryID(int territoryID) {
        TerritoryID = territoryID;
    }

    public int getRouteID() {
        return RouteID;
    }

    public void setRouteID(int routeID) {
        RouteID = routeID;
    }

    public double getSubtotal() {
        return Subtotal;
    }

    public void setSubtotal(double subtotal) {
        Subtotal = subtotal;
    }

    public double getHeaderDiscount() {
        return HeaderDiscount;
    }

    public void setHeaderDiscount(double headerDiscount) {
        HeaderDiscount = headerDiscount;
    }

    public double getHeaderDiscountValue() {
        return HeaderDiscountValue;
    }

    public void setHeaderDiscountValue(double headerDiscountValue) {
        HeaderDiscountValue = headerDiscountValue;
    }

    public double getGRValue() {
        return GRValue;
    }

    public void setGRValue(double grValue) {
        GRValue = grValue;
    }

    public double getMRValue() {
        return MRValue;
    }

    public void setMRValue(double mrValue) {
        MRValue = mrValue;
    }

    public double getNetValue() {
        return NetValue;
    }

    public void setNetValue(double netValue) {
        NetValue = netValue;
    }

    public String getInvoiceCategory() {
        return InvoiceCategory;
    }

    public void setInvoiceCategory(String invoiceCategory) {
        InvoiceCategory = invoiceCategory;
    }

    public String getInvoiceStatus() {
        return InvoiceStatus;
    }

    public void setInvoiceStatus(String invoiceStatus) {
        InvoiceStatus = invoiceStatus;
    }

    public String getInvoiceType() {
        return InvoiceType;
    }

    public void setInvoiceType(String invoiceType) {
        InvoiceType = invoiceType;
    }

    public Date getInvoiceDate() {
        return InvoiceDate;
    }

    /**
     * InvoiceDate and InvoiceTime, like the start date and time, are separate java.sql values
     * stored by reference; both types are mutable, so later changes to a passed object show
     * through here.
     */
    public void setInvoiceDate(Date invoiceDate) {
        InvoiceDate = invoiceDate;
    }

    public Time getInvoiceTime() {
        return InvoiceTime;
    }

    public void setInvoiceTime(Time invoiceTime) {
        InvoiceTime = invoiceTime;
    }

    public String getAuditUser() {
        return AuditUser;
    }

    public void setAuditUser(String auditUser) {
        AuditUser = auditUser;
    }

    public int getIsSynced() {
        return IsSynced;
    }

    public void setIsSynced(int isSynced) {
        IsSynced = isSynced;
    }
    
    
    /**
     * Returns the stored list itself, so changes a caller makes to it are seen by this order. It
     * is null when the object came from the no-argument or second constructor and
     * setOrderArrayList has not been called since.
     */
    public ArrayList<OrderDetail> getOrderArrayList() {
        return orderArrayList;
    }

    public void setOrderArrayList(ArrayList<OrderDetail> orderArrayList) {
        this.orderArrayList = orderArrayList;
    }

    public int getOrderID() {
        return OrderID;
    }

    /**
     * The only place OrderID changes; every constructor leaves it 0.
     */
    public void setOrderID(int orderID) {
        this.OrderID = orderID;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getDistributor_id() {
        return distributor_id;
    }

    public void setDistributor_id(int distributor_id) {
        this.distributor_id = distributor_id;
    }

    public int getDistributor_stock_id() {
        return distributor_stock_id;
    }

    public void setDistributor_stock_id(int distributor_stock_id) {
        this.distributor_stock_id = distributor_stock_id;
    }

    public int getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(int channel_id) {
        this.channel_id = channel_id;
    }

    public int getOperation_id() {
        return operation_id;
    }

    public void setOperation_id(int operation_id) {
        this.operation_id = operation_id;
    }

    public int getRange_id() {
        return range_id;
    }

    public void setRange_id(int range_id) {
        this.range_id = range_id;
    }

    public String getAppInvNumber() {
        return appInvNumber;
    }

    /**
     * appInvNumber is a string kept apart from OrderID, and no link between the two is checked
     * here.
     */
    public void setAppInvNumber(String appInvNumber) {
        this.appInvNumber = appInvNumber;
    }

    public double getTotal_discount_value() {
        return total_discount_value;
    }

    /**
     * Takes a primitive double, which is why the constructors' Double argument is unboxed on the
     * way in.
     */
    public void setTotal_discount_value(double total_discount_value) {
        this.total_discount_value = total_discount_value;
    }

    public Date getInvoiceStartDate() {
        return InvoiceStartDate;
    }

    /**
     * The parameter shares the field's capitalised name, so this. is needed here; without it the
     * parameter would be assigned to itself and the field would stay unchanged.
     */
    public void setInvoiceStartDate(Date InvoiceStartDate) {
        this.InvoiceStartDate = InvoiceStartDate;
    }

    public Time getInvoiceStartTime() {
        return InvoiceStartTime;
    }

    public void setInvoiceStartTime(Time InvoiceStartTime) {
        this.InvoiceStartTime = InvoiceStartTime;
    }

    public int getRouteOutletCode() {
        return routeOutletCode;
    }

    /**
     * Set only by the second constructor or by this setter; the value is 0 otherwise.
     */
    public void setRouteOutletCode(int routeOutletCode) {
        this.routeOutletCode = routeOutletCode;
    }

    public int getRouteCode() {
        return routeCode;
    }

    public void setRouteCode(int routeCode) {
        this.routeCode = routeCode;
    }    
}
