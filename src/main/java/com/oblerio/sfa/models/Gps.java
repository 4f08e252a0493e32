/*
 * Records one location sample for a user: a date and a time stored separately as java.sql values,
 * latitude and longitude, battery level, speed, and two int state fields, day_status and
 * is_synced. The full constructor fills everything except id. The id stays 0 until setId is
 * called, so a freshly built sample carries no id.
 */
package com.oblerio.sfa.models;

import java.sql.Date;
import java.sql.Time;

public class Gps {

    private int id;
    private String user_name;
    private Date gps_date;
    private Time gps_time;
    /**
     * Coordinates are plain doubles with no range check, so values outside the usual latitude and
     * longitude bounds are kept as given.
     */
    private double latitude;
    private double longitude;
    private double battery_level;
    private double speed;
    private int day_status;
    private int is_synced;

    public Gps() {

    }

    /**
     * The Date and Time objects are stored by reference, and both java.sql types are mutable, so a
     * caller that later changes a passed object also changes this sample.
     */
    public Gps(String user_name,Date gps_date,Time gps_time,
            double latitude,
            double longitude,double battery_level, double speed, int day_status, int is_synced) {
        super();
        this.user_name = user_name;
        this.gps_date = gps_date;
        this.gps_time = gps_time;
        this.latitude = latitude;
        this.longitude = longitude;
        this.battery_level = battery_level;
        this.speed = speed;
        this.day_status = day_status;
        this.is_synced = is_synced;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public Date getGps_date() {
        return gps_date;
    }

    public void setGps_date(Date gps_date) {
        this.gps_date = gps_date;
    }

    public Time getGps_time() {
        return gps_time;
    }

    public void setGps_time(Time gps_time) {
        this.gps_time = gps_time;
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

    public double getBattery_level() {
        return battery_level;
    }

    public void setBattery_level(double battery_level) {
        this.battery_level = battery_level;
    }

    public double getSpeed() {
        return speed;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public int getDay_status() {
        return day_status;
    }

    public void setDay_status(int day_status) {
        this.day_status = day_status;
    }

    public int getIs_synced() {
        return is_synced;
    }

    public void setIs_synced(int is_synced) {
        this.is_synced = is_synced;
    }    
}
