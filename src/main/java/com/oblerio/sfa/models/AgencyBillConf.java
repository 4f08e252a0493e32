/*
 * Holds one billing configuration row keyed by channel, distributor, operation and range ids,
 * together with two last-used bill counters. Every field is an int with a getter and setter. The
 * class can only be built with all seven values, because it declares no no-argument constructor.
 */
package com.oblerio.sfa.models;

public class AgencyBillConf {
    /**
     * The two counters are plain ints with no increment method here, so a caller deriving the next
     * bill number reads, adds and writes back itself; adding one to Integer.MAX_VALUE wraps to a
     * negative number.
     */
    private int id,channel_id,distributor_id,operation_id,range_id,last_bill_number,last_com_direct_bill_num;

    public AgencyBillConf(int id, int channel_id, int distributor_id, int operation_id, int range_id, int last_bill_number, int last_com_direct_bill_num) {
        this.id = id;
        this.channel_id = channel_id;
        this.distributor_id = distributor_id;
        this.operation_id = operation_id;
        this.range_id = range_id;
        this.last_bill_number = last_bill_number;
        this.last_com_direct_bill_num = last_com_direct_bill_num;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(int channel_id) {
        this.channel_id = channel_id;
    }

    public int getDistributor_id() {
        return distributor_id;
    }

    public void setDistributor_id(int distributor_id) {
        this.distributor_id = distributor_id;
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

    public int getLast_bill_number() {
        return last_bill_number;
    }

    public void setLast_bill_number(int last_bill_number) {
        this.last_bill_number = last_bill_number;
    }

    public int getLast_com_direct_bill_num() {
        return last_com_direct_bill_num;
    }

    public void setLast_com_direct_bill_num(int last_com_direct_bill_num) {
        this.last_com_direct_bill_num = last_com_direct_bill_num;
    }     
    
    
}
