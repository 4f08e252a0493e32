/*
 * Describes an area with an integer id, a name, a reference code and two int flags, is_act and
 * is_del, as a mutable bean.
 */
package com.oblerio.sfa.models;

public class Area {
    private int id;
    private String area_name;
    private String reference_code;
    /**
     * The flags are ints rather than booleans and no range is enforced, so any value a caller or
     * row supplies is stored as given.
     */
    private int is_act;
    private int is_del;
    
    public Area(){
        
    }

    /**
     * Values are stored directly, bypassing the setters.
     */
    public Area(int id, String area_name, String reference_code, int is_act, int is_del) {
        this.id = id;
        this.area_name = area_name;
        this.reference_code = reference_code;
        this.is_act = is_act;
        this.is_del = is_del;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getReference_code() {
        return reference_code;
    }

    public void setReference_code(String reference_code) {
        this.reference_code = reference_code;
    }

    public int getIs_act() {
        return is_act;
    }

    public void setIs_act(int is_act) {
        this.is_act = is_act;
    }

    public int getIs_del() {
        return is_del;
    }

    public void setIs_del(int is_del) {
        this.is_del = is_del;
    }   
}
