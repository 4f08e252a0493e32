/*
 * Mutable category row: an int id, a name and an is_act flag held as an int. It starts empty and
 * is filled through setters.
 */
package com.oblerio.sfa.models;

public class OutletCategory {
    private int id;
    private String name;
    private int is_act;

    public OutletCategory(){

    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIs_act() {
        return is_act;
    }

    public void setIs_act(int is_act) {
        this.is_act = is_act;
    }
}
