/*
 * List adapter for AMap places that tracks one checked row by each item's toString key. setItems
 * resets the check map and marks the first item selected, and appendItems adds unchecked rows.
 * setSelected moves the check, and getView shows the icon from the map.
 */
package com.cytanix.app.chat.media.map;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.cytanix.heshan.jingwu.app.R;

import java.util.HashMap;
import java.util.List;

public class PoiListAdapter extends BaseAdapter {

	private List<PoiItem> items;
	private LayoutInflater inflater;
	private String selectedKey;
	private HashMap<String, Boolean> checkedMap;
	/**
	 * Whether the first item of setItems shows as checked; set it before setItems to take effect.
	 */
	private boolean checkFirst = true;
	
	public PoiListAdapter(Context context) {
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	public List<PoiItem> getItems() {
		return items;
	}
	
	/**
	 * Does nothing before the first setItems or appendItems; it does not refresh the list, so
	 * callers call notifyDataSetChanged.
	 */
	public void setSelected(String key) {
		if (checkedMap != null) {
			checkedMap.put(selectedKey, false);
			checkedMap.put(key, true);
			selectedKey = key;
		}
	}
	
	public void setItems(List<PoiItem> items) {
		this.items = items;
		checkedMap = new HashMap<String, Boolean>();
		if (items != null) {
			int size = items.size();
			for (int i = 0; i < size; i++) {
				// With checkFirst false, the first item is still the recorded selection, just
				// shown unchecked, so a map-list tap on it changes nothing.
				if (i == 0) {
					selectedKey = items.get(i).toString();
					checkedMap.put(selectedKey, checkFirst);
				} else {
					checkedMap.put(items.get(i).toString(), false);
				}
			}
		}
		notifyDataSetChanged();
	}
	
	public void setCheckFirst(boolean value) {
		this.checkFirst = value;
	}
	
	public String getSelected() {
		return selectedKey;
	}
	
	public void appendItems(List<PoiItem> items) {
		if (this.items != null) {
			// Adds to the list given earlier, so that list must accept additions; the current
			// selection is kept.
			this.items.addAll(items);
		} else {
			this.items = items;
		}
		if (checkedMap == null) {
			checkedMap = new HashMap<String, Boolean>();
		}
		if (items != null) {
			int size = items.size();
			for (int i = 0; i < size; i++) {
				checkedMap.put(items.get(i).toString(), false);
			}
		}
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int index) {
		return null;
	}

	@Override
	public long getItemId(int index) {
		return 0;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final PoiViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.listitem_gmap, null);
			holder = new PoiViewHolder(this);
			holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
			holder.addressView = (TextView) convertView.findViewById(R.id.tv_addr);
			holder.checkIcon = (ImageView) convertView.findViewById(R.id.iv_check);
			convertView.setTag(holder);
		} else {
			holder = (PoiViewHolder) convertView.getTag();
		}
		PoiItem poiItem = items.get(position);
		holder.titleView.setText(poiItem.getTitle());
		holder.addressView.setText(poiItem.getSnippet());
		// Every shown item's key must be in checkedMap, where setItems and appendItems put it.
		if (checkedMap.get(poiItem.toString())) {
			holder.checkIcon.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE rather than GONE keeps the row layout the same whether checked or not.
			holder.checkIcon.setVisibility(View.INVISIBLE);
		}
		return convertView;
	}
	
}
