/*
 * Mutable link from one area code to one territory code, filled through setters after the empty
 * constructor; the tests later select territories by area_cd through it.
 */
package com.oblerio.sfa.model;

public class AreaTerritoryMap {

	private int id;
	private int area_cd;
	private int territory_cd;

	public AreaTerritoryMap() {

	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getArea_cd() {
		return area_cd;
	}

	public void setArea_cd(int area_cd) {
		this.area_cd = area_cd;
	}

	public int getTerritory_cd() {
		return territory_cd;
	}

	public void setTerritory_cd(int territory_cd) {
		this.territory_cd = territory_cd;
	}
}
