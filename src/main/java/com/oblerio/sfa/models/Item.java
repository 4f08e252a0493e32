/*
 * Holds one item record: an item code string, its description, its unit of measure and an int
 * active flag, as a mutable bean whose no-argument constructor leaves the strings null and the
 * flag 0.
 */
package com.oblerio.sfa.models;

public class Item {
    private String item;
    private String description;
    private String uom;
    private int is_act;
    
    public Item(){
        
    }

    /**
     * The three strings are adjacent arguments, so swapping description and uom compiles without
     * error.
     */
    public Item(String item, String description, String uom, int is_act) {
        this.item = item;
        this.description = description;
        this.uom = uom;
        this.is_act = is_act;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getIs_act() {
        return is_act;
    }

    public void setIs_act(int is_act) {
        this.is_act = is_act;
    }

    public String getUom() {
        return uom;
    }

    public void setUom(String uom) {
        this.uom = uom;
    }
    
}
