/*
 * Supplies rows for the fish list in FishCanonDialog from its own list of CytanixMap entries, one
 * row per entry. Each row shows an icon loaded by the entity code under key 55, with a placeholder
 * drawable, and the name under key 256. Row views are inflated once and their holders kept in the
 * view tag for reuse.
 */
package com.cytanix.app.chat.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

class FishCanonAdapter extends BaseAdapter {

	final FishCanonDialog owner;

	private LayoutInflater inflater;
	private ArrayList<CytanixMap> items;

	public FishCanonAdapter(FishCanonDialog dialog) {
		this.owner = dialog;
		inflater = owner.activity.getLayoutInflater();
		items = new ArrayList<CytanixMap>();
	}

	final void clearItems() {
		items.clear();
	}

	/**
	 * Copies the given entries into the adapter's own list rather than keeping the caller's list;
	 * null leaves the current entries but still refreshes the view.
	 */
	void setItems(ArrayList<CytanixMap> items) {
		if (items == null)
			notifyDataSetChanged();
		else {
			this.items.clear();
			this.items.addAll(items);
			notifyDataSetChanged();
		}
	}

	public CytanixMap getMap(int position) {
		return items.get(position);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getMap(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so clicks are resolved by position through getMap.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		FishCanonViewHolder holder;
		// Recycled rows already carry their holder in the tag; new rows are inflated and get one.
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.listitem_chat_fishdictionary, parent, false);
			holder = new FishCanonViewHolder(this);
			holder.iconView = (ImageView) convertView.findViewById(R.id.iv_icon);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
			convertView.setTag(holder);
		} else {
			holder = (FishCanonViewHolder) convertView.getTag();
		}

		CytanixMap info = items.get(position);

		CytanixApp.getInfoLoader().setIcon(holder.iconView, info.getLong(55), R.drawable.ic_chat_fishcanon_load);

		holder.nameView.setText(info.getString(256));

		return convertView;
	}
}
