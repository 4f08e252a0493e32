/*
 * Adapts Route records for a list or autocomplete field, showing id, numeric code and name in each
 * row and narrowing choices by name. A fixed copy of the input, route_temp, feeds every filter
 * pass; each pass puts its matches in a new route_suggesions list, which publishResults copies
 * into the adapter after clearing it. A chosen route turns into "code-name" text.
 */
package com.oblerio.sfa.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.oblerio.sfa.R;
import com.oblerio.sfa.model.Route;

import java.util.ArrayList;

public class RouteAdapter extends ArrayAdapter<Route> {
	
    ArrayList<Route> route;
    ArrayList<Route> route_suggesions;
    /**
     * Built once from the input and only read afterwards, so every search starts from the full
     * set.
     */
    ArrayList<Route> route_temp;
    
    public RouteAdapter(Context context, ArrayList<Route> items) {
       super(context, android.R.layout.simple_list_item_1,items);
       this.route = items;
       this.route_suggesions = new ArrayList<Route>(items);
       this.route_temp = new ArrayList<Route>(items);
    }

    @Override
    public View getView(int position, View row, ViewGroup parent) {
    	final Route a = getItem(position);
    	
        if (row == null) {
            // Get view
	 	   row = LayoutInflater.from(getContext()).inflate(R.layout.route_list_row, parent, false);
        }
	 	   
        try{
	 	   //Get view for respective instance
	 	   TextView txtRouteID = (TextView) row.findViewById(R.id.routeID);
	 	   TextView txtRouteCode = (TextView) row.findViewById(R.id.routeCode);
	 	   TextView txtRouteName = (TextView) row.findViewById(R.id.routeName);
		   
	 	   if(txtRouteID!=null){
	 		  txtRouteID.setText(Integer.toString(a.getId()));
	 	   }
	 	   if(txtRouteCode!=null){
		 		  // The route code is an int and is printed as digits.
		 		  txtRouteCode.setText(Integer.toString(a.getRoute_cd()));
		 	}
	 	   if(txtRouteName!=null){
	 		  txtRouteName.setText(a.getRoute_name());
	 	   }    
	   }catch(Exception ex){
		   
	   }  
       return row;
    }
    
    Filter myFilter = new Filter() {
        @Override
        public CharSequence convertResultToString(Object resultValue) {
        	Route r = (Route) resultValue;
        	// Code and name joined by a hyphen: code 12 and name "Harbour Road" give "12-Harbour
        	// Road".
        	return r.getRoute_cd()+"-"+r.getRoute_name();
        }
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            if(constraint != null) {
            	// Each pass fills a new list, so one that publishResults is still showing is
            	// never changed.
            	route_suggesions = new ArrayList<Route>();
                for (Route route : route_temp) {
                	// Only the name is matched, not the code, so typing "12" finds routes whose
                	// names contain "12" but not route 12 by its code.
                	String name = route.getRoute_name();
                	name = name.toLowerCase();
                    if(name.contains(constraint.toString().toLowerCase())){
                    	route_suggesions.add(route);
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = route_suggesions;
                filterResults.count = route_suggesions.size();
                return filterResults;
            } else {
                // No constraint gives no values and count 0; publishResults then leaves the list
                // alone.
                return new FilterResults();
            }
        }

        @SuppressWarnings("unchecked")
		@Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
        	ArrayList<Route> filteredList = (ArrayList<Route>) results.values;
        	// On an empty match the previous items remain; only a non-empty result replaces them.
        	if(results != null && results.count > 0) {
            	clear();
                for (Route filteredRoute : filteredList) {
                	add(filteredRoute);
                    notifyDataSetChanged();
                }
            }
        }
    };

    @Override
    public Filter getFilter() {
        return myFilter;
    }
}
