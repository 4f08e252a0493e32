/*
 * Shows order lines as the groups of an expandable list; no group has children, so each line is a
 * single row that never expands. getGroup returns the line at a position from the list passed in,
 * and getGroupView binds its code, description, unit, ordered, good-return, market-return and free
 * quantities and history to an inflated row. Group and child ids are simply positions.
 */
package com.oblerio.sfa.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.oblerio.sfa.R;
import com.oblerio.sfa.model.OrderDetail;

import java.util.ArrayList;

public class OrderAdapter extends BaseExpandableListAdapter {
	
	/**
	 * Held by reference, not copied; getGroupCount and getGroup read it on every call.
	 */
	ArrayList<OrderDetail> orders;
	Context context;
	
	public OrderAdapter(Context context, ArrayList<OrderDetail> orders){
		this.orders = orders;
		this.context = context;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Children are never defined: getChildrenCount reports 0 for every group, and this returns
		// null.
		return null;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		// Hands back whatever view it was given, which may be null.
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return 0;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return orders.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return orders.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		final OrderDetail order = (OrderDetail)getGroup(groupPosition);

		if (convertView == null) {
            // Get view
	 	   LayoutInflater inflater = (LayoutInflater) this.context
	               .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        	// Inflated with no parent, so the row's root layout attributes have no parent to be
        	// resolved against.
        	convertView = inflater.inflate(R.layout.invoice_book_line, null);
        }
		
		// A failure partway leaves earlier fields filled and later ones as they were, which on a
		// recycled row means the previous line's values.
		try{
			TextView txtItemCode = (TextView) convertView.findViewById(R.id.txtItemCode);
			TextView txtItemDesc = (TextView) convertView.findViewById(R.id.txtItemDesc);
			TextView txtItemUnit = (TextView) convertView.findViewById(R.id.txtItemUnit);
			TextView txtItemQuantity = (TextView) convertView.findViewById(R.id.txtItemQuantity);
			TextView txtItemGoodReturnQuantity = (TextView) convertView.findViewById(R.id.txtItemGoodReturnQuantity);
			TextView txtItemMarketReturnQuantity = (TextView) convertView.findViewById(R.id.txtItemMarketReturnQuantity);
			TextView txtItemFreeQuantity = (TextView) convertView.findViewById(R.id.txtItemFreeQuantity);
			TextView txtItemHistory = (TextView) convertView.findViewById(R.id.txtItemHistory);
			
			if(txtItemCode!=null){
				txtItemCode.setText(order.getItemCode());
			}
			if(txtItemDesc!=null){
				txtItemDesc.setText(order.getItemDesc());
			}
			if(txtItemUnit!=null){
				txtItemUnit.setText(order.getItemUnit());
			}
			if(txtItemQuantity!=null){
				// Quantities are doubles shown in Java's default form, so 5 reads "5.0".
				txtItemQuantity.setText(Double.toString(order.getItemQty()));
			}
			if(txtItemGoodReturnQuantity!=null){
				txtItemGoodReturnQuantity.setText(Double.toString(order.getItemGrQty()));
			}
			if(txtItemMarketReturnQuantity!=null){
				txtItemMarketReturnQuantity.setText(Double.toString(order.getItemMrQty()));
			}
			if(txtItemFreeQuantity!=null){
				txtItemFreeQuantity.setText(Double.toString(order.getItemFrQty()));
			}
			if(txtItemHistory!=null){
				txtItemHistory.setText(order.getItemHistoryQty());
			}
		}catch(Exception ex){
			
		}
		
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		// Ids are positions, which move when a line is added or removed.
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

}
