/*
 * Supplies rows for a customer list or autocomplete field, filling a custom row with id, name,
 * joined address, mobile with contact person, and shop type. The constructor keeps a fixed copy of
 * the input in customers_temp, which every filter pass scans; each pass builds a fresh
 * customers_suggesions list of matches. publishResults then replaces the adapter's items with
 * those matches, and getView draws from them.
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
import com.oblerio.sfa.model.Customer;

import java.util.ArrayList;

public class CustomerAdapter extends ArrayAdapter<Customer> {
	 
    ArrayList<Customer> customers;
    ArrayList<Customer> customers_suggesions;
    ArrayList<Customer> customers_temp;
    
    public CustomerAdapter(Context context, ArrayList<Customer> items) {
       super(context, android.R.layout.simple_list_item_1,items);
       this.customers = items;
       this.customers_suggesions = new ArrayList<Customer>(items);
       // Filter source; never changed after this point, so clearing the displayed items does not
       // shrink later searches.
       this.customers_temp = new ArrayList<Customer>(items);
    }

    @Override
    public View getView(int position, View row, ViewGroup parent) {
    	final Customer a = getItem(position);
    	
        if (row == null) {
            // Get view
	 	   row = LayoutInflater.from(getContext()).inflate(R.layout.shop_list_row, parent, false);
        }
	 	   
        // Any exception while binding is caught here and the row is returned as far as it got.
        try{
	 	   //Get view for respective instance
	 	   TextView txtCustomerID = (TextView) row.findViewById(R.id.customerID);
	 	   TextView txtTitle = (TextView) row.findViewById(R.id.title);
	 	   TextView txtAddress = (TextView) row.findViewById(R.id.address);
	 	   TextView txtMobile = (TextView) row.findViewById(R.id.mobile);
	 	   TextView txtShopType = (TextView) row.findViewById(R.id.shopType);
		   
	 	   if(txtCustomerID!=null){
	 		  txtCustomerID.setText(Integer.toString(a.getId()));
	 	   }
	 	   if(txtTitle!=null){
	 		  txtTitle.setText(a.getCus_name());
	 	   }
	 	   if(txtAddress!=null){
	 		  // Non-null address parts are joined with ", ": parts "12 Main St", null, "Town",
	 		  // null give "12 Main St, Town".
	 		  String txtAddressText = "";
	 		  
	 		  if(a.getAddress_1()!=null){
	 			 txtAddressText += a.getAddress_1();
	 		  }
	 		  
	 		  if(a.getAddress_2()!=null){
	 			 txtAddressText += ", "+a.getAddress_2();
	 		  }
	 		  
	 		  if(a.getAddress_3()!=null){
	 			 txtAddressText += ", "+a.getAddress_3();
	 		  }
	 		  
	 		 if(a.getAddress_4()!=null){
	 			 txtAddressText += ", "+a.getAddress_4();
	 		  }
	 		  
	 		  txtAddress.setText(txtAddressText);
	 	   } 
	 	   
	 	   if(txtMobile!=null){
	 		  txtMobile.setText(a.getMobile()+" ("+a.getContact_person()+")");
	 	   } 
	 	   
	 	   if(txtShopType!=null){
	 		  // Shop type is an int shown as its number, not a label.
	 		  txtShopType.setText(Integer.toString(a.getShop_type()));
	 	   }
	   }catch(Exception ex){
		   
	   }  
       return row;
    }
    
    Filter myFilter = new Filter() {
        @Override
        public CharSequence convertResultToString(Object resultValue) {
        	// A picked suggestion turns into the customer name only, without the mobile that the
        	// search also used.
        	return ((Customer) (resultValue)).getCus_name();
        }
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            if(constraint != null) {
            	customers_suggesions = new ArrayList<Customer>();
                for (Customer customer : customers_temp) {
                	// Name and mobile are searched as one string, so typing part of either
                	// matches: "city stores 5551234" contains both "city" and "555".
                	String name = customer.getCus_name()+" "+customer.getMobile();
                	name = name.toLowerCase();
                    if(name.contains(constraint.toString().toLowerCase())){
                    	customers_suggesions.add(customer);
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = customers_suggesions;
                filterResults.count = customers_suggesions.size();
                return filterResults;
            } else {
                // Null constraint: empty results, count 0, so nothing is published.
                return new FilterResults();
            }
        }

        @SuppressWarnings("unchecked")
		@Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
        	ArrayList<Customer> filteredList = (ArrayList<Customer>) results.values;
        	// Zero matches leaves the current items in place; otherwise the adapter is cleared and
        	// refilled with the matches in source order.
        	if(results != null && results.count > 0) {
            	clear();
                for (Customer filteredCustomer : filteredList) {
                	add(filteredCustomer);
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
