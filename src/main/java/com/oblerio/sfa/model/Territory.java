/*
 * Holds a territory's integer code and its name as a mutable pair; the no-argument constructor
 * leaves the code at 0 and the name null until the setters run.
 */
package com.oblerio.sfa.model;

public class Territory {
	
	private int territory_cd;
	private String territory_name;
	
	public Territory() {
		
	}

	public Territory(int territory_cd, String territory_name) {
		super();
		setTerritory_cd(territory_cd);
		setTerritory_name(territory_name);
	}

	public int getTerritory_cd() {
		return territory_cd;
	}

	public void setTerritory_cd(int territory_cd) {
		this.territory_cd = territory_cd;
	}

	public String getTerritory_name() {
		return territory_name;
	}

	public void setTerritory_name(String territory_name) {
		this.territory_name = territory_name;
	}
}
