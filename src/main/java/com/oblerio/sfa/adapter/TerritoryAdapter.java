/*
 * Adapts Territory records for a list or autocomplete field, each row showing the territory code
 * and name, with name-based filtering. territory_temp, copied once from the input, is the source
 * scanned by every filter pass; each pass stores its matches in a new territory_suggesions list.
 * publishResults swaps the adapter's items for those matches, and getView renders the adapter's
 * current items.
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
import com.oblerio.sfa.model.Territory;

import java.util.ArrayList;

public class TerritoryAdapter extends ArrayAdapter<Territory> {
	
    ArrayList<Territory> territory;
    ArrayList<Territory> territory_suggesions;
    /**
     * Unchanging copy of the input, so items removed from view by one search come back in the
     * next.
     */
    ArrayList<Territory> territory_temp;
    
    public TerritoryAdapter(Context context, ArrayList<Territory> items) {
       super(context, android.R.layout.simple_list_item_1,items);
       this.territory = items;
       this.territory_suggesions = new ArrayList<Territory>(items);
       this.territory_temp = new ArrayList<Territory>(items);
    }

    @Override
    public View getView(int position, View row, ViewGroup parent) {
    	final Territory a = getItem(position);
    	
        if (row == null) {
            // Get view
	 	   row = LayoutInflater.from(getContext()).inflate(R.layout.territory_list_row, parent, false);
        }
	 	   
        // Exceptions while binding are swallowed and the row is returned regardless.
        try{
	 	   //Get view for respective instance
	 	   TextView txtTerritoryID = (TextView) row.findViewById(R.id.territoryID);
	 	   TextView txtTerritoryName = (TextView) row.findViewById(R.id.territoryName);
		   
	 	   if(txtTerritoryID!=null){
	 		  // The view named for an id is given the territory code, not a separate id.
	 		  txtTerritoryID.setText(Integer.toString(a.getTerritory_cd()));
	 	   }
	 	   if(txtTerritoryName!=null){
	 		  txtTerritoryName.setText(a.getTerritory_name());
	 	   }    
	   }catch(Exception ex){
		   
	   }  
       return row;
    }
    
    Filter myFilter = new Filter() {
        @Override
        public CharSequence convertResultToString(Object resultValue) {
        	// A chosen suggestion becomes the territory name alone.
        	return ((Territory) (resultValue)).getTerritory_name();
        }
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            if(constraint != null) {
            	// Each pass fills a new list, so one that publishResults is still showing is
            	// never changed.
            	territory_suggesions = new ArrayList<Territory>();
                for (Territory territory : territory_temp) {
                	String name = territory.getTerritory_name();
                	name = name.toLowerCase();
                    // Lowercases both sides before a substring test: "West" matches a territory
                    // named "North-West".
                    if(name.contains(constraint.toString().toLowerCase())){
                    	territory_suggesions.add(territory);
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = territory_suggesions;
                filterResults.count = territory_suggesions.size();
                return filterResults;
            } else {
                // A null constraint gives empty results that publishResults skips.
                return new FilterResults();
            }
        }

        @SuppressWarnings("unchecked")
		@Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
        	ArrayList<Territory> filteredList = (ArrayList<Territory>) results.values;
        	// Only a non-empty result clears and refills the adapter; zero matches keeps the last
        	// shown items.
        	if(results != null && results.count > 0) {
            	clear();
                for (Territory filteredTerrtory : filteredList) {
                	add(filteredTerrtory);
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
