/*
 * Backs an Android list or autocomplete view with Area records, drawing each row from a custom
 * layout and narrowing the shown items by name. The constructor keeps two copies of the input:
 * area_temp stays fixed as the source for every filter pass, while area_suggesions is replaced by
 * each pass. performFiltering builds the matching list, publishResults empties the adapter and
 * adds the matches back, and getView renders whatever the adapter currently holds.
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
import com.oblerio.sfa.models.Area;

import java.util.ArrayList;

public class AreaAdapter extends ArrayAdapter<Area> {
	
    /**
     * The list passed in, the same object handed to the superclass constructor.
     */
    ArrayList<Area> area;
    ArrayList<Area> area_suggesions;
    /**
     * Fixed snapshot taken at construction; filtering always reads it, so items dropped from the
     * display by one pass can match again in the next.
     */
    ArrayList<Area> area_temp;
    
    public AreaAdapter(Context context, ArrayList<Area> items) {
       super(context, android.R.layout.simple_list_item_1,items);
       this.area = items;
       this.area_suggesions = new ArrayList<Area>(items);
       this.area_temp = new ArrayList<Area>(items);
    }

    @Override
    public View getView(int position, View row, ViewGroup parent) {
    	// getItem reads the adapter's current items, so after a filter pass positions refer to the
    	// filtered list.
    	final Area a = getItem(position);
    	
        // A recycled row is reused as is; only a null row is inflated, sized against parent but
        // not attached to it.
        if (row == null) {
            // Get view
	 	   row = LayoutInflater.from(getContext()).inflate(R.layout.area_list_row, parent, false);
        }
	 	   
        try{
	 	   //Get view for respective instance
	 	   TextView txtAreaID = (TextView) row.findViewById(R.id.areaID);
	 	   TextView txtAreaName = (TextView) row.findViewById(R.id.areaName);
		   
	 	   if(txtAreaID!=null){
	 		  txtAreaID.setText(Integer.toString(a.getId()));
	 	   }
	 	   if(txtAreaName!=null){
	 		  txtAreaName.setText(a.getArea_name());
	 	   }    
	   }catch(Exception ex){
		   
	   }  
       return row;
    }
    
    Filter myFilter = new Filter() {
        @Override
        public CharSequence convertResultToString(Object resultValue) {
        	// A chosen result turns into the area name alone.
        	return ((Area) (resultValue)).getArea_name();
        }
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            if(constraint != null) {
            	// Each pass fills a new list, so one that publishResults is still showing is
            	// never changed.
            	area_suggesions = new ArrayList<Area>();
                for (Area area : area_temp) {
                	String name = area.getArea_name();
                	name = name.toLowerCase();
                    // Case-insensitive substring match: typing "nor" keeps "North Zone", since
                    // "north zone" contains "nor".
                    if(name.contains(constraint.toString().toLowerCase())){
                    	area_suggesions.add(area);
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = area_suggesions;
                filterResults.count = area_suggesions.size();
                return filterResults;
            } else {
                // A null constraint yields empty results with count 0, which publishResults
                // ignores.
                return new FilterResults();
            }
        }

        @SuppressWarnings("unchecked")
		@Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
        	ArrayList<Area> filteredList = (ArrayList<Area>) results.values;
        	// With no matches the adapter is left unchanged, so the previous items stay visible;
        	// otherwise its contents are swapped for the matches.
        	if(results != null && results.count > 0) {
            	clear();
                for (Area filteredArea : filteredList) {
                	add(filteredArea);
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
