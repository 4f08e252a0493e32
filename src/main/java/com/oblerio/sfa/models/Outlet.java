/*
 * Outlet record that three constructors fill to different degrees: the reference code alone, a
 * full master-list row, or just the fields an update carries plus the update date, time and user.
 * Fields a constructor leaves out keep Java defaults: null for text and the image, 0 for the ints
 * and 0.0 for the doubles. is_new, is_synced, image, is_updated and the updated_* fields have
 * getters but no setters, so only a constructor can give them. dealer_code is the reverse: no
 * constructor takes it.
 */
package com.oblerio.sfa.models;

public class Outlet {
    /**
     * Text, unlike the int ids of the model package; the update constructor uses it as the key.
     */
    private String id;
    private String reference_code;
    private String name;
    private String address_1;
    private String address_2;
    private String address_3;
    private String contact_person;
    private String telephone;
    private String mobile;
    private int shop_type;
    private String created_date;
    private String created_by;
    private double display_order;
    /**
     * Plain doubles with no range check. Outlets built from a reference code alone read 0.0 here,
     * so zero can mean either unset or a real coordinate.
     */
    private double latitude;
    private double longitude;
    /**
     * These flags are ints passed through unchanged; no constructor checks their values.
     */
    private int is_act;
    private int is_new;
    private int is_synced;
    /**
     * Held by reference: the constructors store the caller's array and getImage returns that same
     * array, so a change made by either side is seen by the other.
     */
    private byte[] image;
    /**
     * Set only by the update constructor; outlets built any other way read 0.
     */
    private int is_updated;
    /**
     * Date and time are kept as separate strings, and only the update constructor sets them.
     */
    private String updated_date;
    private String updated_time;
    private String updated_by;
    /**
     * Never set by a constructor; it stays 0 until setDealer_code is called.
     */
    private int dealer_code;

    /**
     * Every field keeps its default; the setters cannot reach the getter-only fields, so those
     * stay null or 0 on an outlet built this way.
     */
    public Outlet(){

    }

    /**
     * Holds only the reference code.
     */
    public Outlet(String reference_code) {
        // The id stays null and every other field keeps its default.
        this.reference_code = reference_code;
    }

    /**
     * An outlet of the master list, as the server sends it or as it is created on the device.
     */
    public Outlet(String id, String reference_code, String name, String address_1, String address_2,
                  String address_3, String contact_person, String telephone, String mobile,
                  int shop_type, String created_date, String created_by, double display_order,
                  double latitude, double longitude, int is_act, int is_new, int is_synced,
                  byte[] image) {
        // is_updated, the updated_* fields and dealer_code are left at their defaults.
        this.id = id;
        this.reference_code = reference_code;
        this.name = name;
        this.address_1 = address_1;
        this.address_2 = address_2;
        this.address_3 = address_3;
        this.contact_person = contact_person;
        this.telephone = telephone;
        this.mobile = mobile;
        this.shop_type = shop_type;
        this.created_date = created_date;
        this.created_by = created_by;
        this.display_order = display_order;
        this.latitude = latitude;
        this.longitude = longitude;
        this.is_act = is_act;
        this.is_new = is_new;
        this.is_synced = is_synced;
        this.image = image;
    }

    /**
     * A request to change an outlet's details, keyed by the outlet's id.
     */
    public Outlet(String id, int is_updated, String address_1, String address_2, String address_3,
                  String contact_person, String telephone, int shop_type, String updated_date,
                  String updated_time, String updated_by, double latitude, double longitude,
                  int is_synced, byte[] image) {
        // Name, reference code, mobile, created date and creator, display order, is_act and is_new
        // are not taken here and read as null or zero.
        this.id = id;
        this.is_updated = is_updated;
        this.address_1 = address_1;
        this.address_2 = address_2;
        this.address_3 = address_3;
        this.contact_person = contact_person;
        this.telephone = telephone;
        this.shop_type = shop_type;
        this.updated_date = updated_date;
        this.updated_time = updated_time;
        this.updated_by = updated_by;
        this.latitude = latitude;
        this.longitude = longitude;
        this.is_synced = is_synced;
        this.image = image;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReference_code() {
        return reference_code;
    }

    public void setReference_code(String reference_code) {
        this.reference_code = reference_code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getContact_person() {
        return contact_person;
    }

    public void setContact_person(String contact_person) {
        this.contact_person = contact_person;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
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

    public String getCreated_date() {
        return created_date;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public String getCreated_by() {
        return created_by;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public double getDisplay_order() {
        return display_order;
    }

    public void setDisplay_order(double display_order) {
        this.display_order = display_order;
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

    public int getIs_act() {
        return is_act;
    }

    public void setIs_act(int is_act) {
        this.is_act = is_act;
    }

    /**
     * No setter exists; only the master-list constructor gives this a value.
     */
    public int getIs_new() {
        return is_new;
    }

    /**
     * Set by the master-list and update constructors only; no setter exists.
     */
    public int getIs_synced() {
        return is_synced;
    }

    public byte[] getImage() {
        return image;
    }

    public int getIs_updated() {
        return is_updated;
    }

    public String getUpdated_date() {
        return updated_date;
    }

    public String getUpdated_time() {
        return updated_time;
    }

    public String getUpdated_by() {
        return updated_by;
    }

    public int getDealer_code() {
        return dealer_code;
    }

    public void setDealer_code(int dealer_code) {
        this.dealer_code = dealer_code;
    }
}
