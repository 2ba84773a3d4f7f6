/*
 * List adapter for the single-choice contact screen that keeps its own copy of the contact maps
 * and asks the host fragment to build each row view.
 */
package com.cytanix.app.friend.common;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

public class ContactAdapter extends BaseAdapter {
	final ContactFragmentBySearch host;
	private ArrayList<CytanixMap> items;
	private final int itemIdKey;

	public ContactAdapter(ContactFragmentBySearch host) {
		this.host = host;
		itemIdKey = host.getItemLayout();
		items = new ArrayList<CytanixMap>();
	}

	public CytanixMap getMapAt(int position) {
		return items.get(position);
	}

	public void clear() {
		items.clear();
	}

	/**
	 * A null list only refreshes the view and keeps the current items. Otherwise the contents are
	 * copied in, so later changes to the caller's list do not reach the adapter.
	 */
	public void setItems(ArrayList<CytanixMap> items) {
		if (items == null) {
			notifyDataSetChanged();
		} else {
			this.items.clear();
			this.items.addAll(items);
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getMapAt(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is read from each map with the key returned by the host's getItemLayout(), which
		// is fixed at construction.
		return items.get(position).getLong(itemIdKey);
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		return host.createItemView(position, view, parent, getMapAt(position));
	}
}
