/*
 * Carries one user's summed figures as a mutable record: a subtotal, an integer pc, GR and MR
 * totals, a net total and a total discount. Nothing here computes or cross-checks these values;
 * they are stored exactly as given. Any relation between them, such as net against subtotal and
 * discount, is kept by whoever fills the object.
 */
package com.oblerio.sfa.models;

public class Achievement {
    private String user;
    private double subtotal;
    private int pc;
    private double total_gr;
    private double total_mr;
    private double total_net;
    private double total_discount;
    
    public Achievement(){
        
    }

    /**
     * Assigns the fields directly instead of through the setters, so overriding a setter does not
     * affect construction.
     */
    public Achievement(String user, double subtotal, int pc, double total_gr, double total_mr, double total_net, double total_discount) {
        this.user = user;
        this.subtotal = subtotal;
        this.pc = pc;
        this.total_gr = total_gr;
        this.total_mr = total_mr;
        this.total_net = total_net;
        this.total_discount = total_discount;
    }
    
    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public double getSubtotal() {
        return subtotal;
    }

    public void setSubtotal(double subtotal) {
        this.subtotal = subtotal;
    }

    public int getPc() {
        return pc;
    }

    public void setPc(int pc) {
        this.pc = pc;
    }

    public double getTotal_gr() {
        return total_gr;
    }

    public void setTotal_gr(double total_gr) {
        this.total_gr = total_gr;
    }

    public double getTotal_mr() {
        return total_mr;
    }

    public void setTotal_mr(double total_mr) {
        this.total_mr = total_mr;
    }

    public double getTotal_net() {
        return total_net;
    }

    public void setTotal_net(double total_net) {
        this.total_net = total_net;
    }

    public double getTotal_discount() {
        return total_discount;
    }

    public void setTotal_discount(double total_discount) {
        this.total_discount = total_discount;
    }
    
}
