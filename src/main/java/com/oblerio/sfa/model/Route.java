/*
 * Mutable route row with a row id kept apart from its numeric route code. The route adapter
 * converts a pick to code and name, e.g. "7-North".
 */
package com.oblerio.sfa.model;

public class Route {

	private int id;
	private int route_cd;
	private String route_name;

	public Route() {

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

	public String getRoute_name() {
		return route_name;
	}

	public void setRoute_name(String route_name) {
		this.route_name = route_name;
	}
}
