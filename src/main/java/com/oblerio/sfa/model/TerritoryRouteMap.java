/*
 * Pairs a territory code with a route code under its own integer id, as a mutable record.
 */
package com.oblerio.sfa.model;

public class TerritoryRouteMap {
	
	private int id,route_cd,territory_cd;

	public TerritoryRouteMap(){
		
	}
	
	/**
	 * Takes territory_cd before route_cd, the reverse of the field declaration, so callers must
	 * match this order; both are ints, so a swap compiles silently.
	 */
	public TerritoryRouteMap(int id,int territory_cd, int route_cd) {
		super();
		setId(id);
		setTerritory_cd(territory_cd);
		setRoute_cd(route_cd);
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getTerritory_cd() {
		return territory_cd;
	}

	public void setTerritory_cd(int territory_cd) {
		this.territory_cd = territory_cd;
	}

	public int getRoute_cd() {
		return route_cd;
	}

	public void setRoute_cd(int route_cd) {
		this.route_cd = route_cd;
	}
	
	
}
