/*
 * ListView adapter that shows each string of its list in a row whose inflated layout root is
 * itself a TextView, reusing recycled rows through a holder kept in the view tag.
 */
package com.ixdelin.mobile.module.product.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixdelin.mobile.module.product.R;

import java.util.ArrayList;

public class SimpleTextAdapter extends BaseAdapter {
	private ArrayList<String> items;
	private Context context;
	
	public SimpleTextAdapter(Context context, ArrayList<String> items) {
		this.context = context;
		this.items = items;
	}
	
	
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SimpleTextHolder holder = null;
		
		// Only a new row inflates; a recycled row reuses the holder cached in its tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.mproduct_item_simple, parent, false);
			holder = new SimpleTextHolder();
			// The cast relies on the root of mproduct_item_simple being a TextView; any other root
			// would throw ClassCastException here.
			holder.text = (TextView)convertView;
			convertView.setTag(holder);
		} else {
			holder = (SimpleTextHolder)convertView.getTag();
		}
		
		holder.text.setText(items.get(position));
		
		return convertView;
	}

}
