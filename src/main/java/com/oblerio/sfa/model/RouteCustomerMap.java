/*
 * Pairs a route code with a customer code under its own integer id, as a mutable record whose full
 * constructor passes each value through its setter.
 */
package com.oblerio.sfa.model;

public class RouteCustomerMap {
	
	private int id,route_cd,customer_cd;

	public RouteCustomerMap(){
		
	}
	public RouteCustomerMap(int id, int route_cd, int customer_cd) {
		super();
		setId(id);
		setRoute_cd(route_cd);
		setCustomer_cd(customer_cd);
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getRoute_cd() {
		return route_cd;
	}
	public void setRoute_cd(int route_cd) {
		this.route_cd = route_cd;
	}
	public int getCustomer_cd() {
		return customer_cd;
	}
	public void setCustomer_cd(int customer_cd) {
		this.customer_cd = customer_cd;
	}
	
	
}
