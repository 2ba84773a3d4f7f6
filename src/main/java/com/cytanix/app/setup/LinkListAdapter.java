/*
 * List adapter for the setup link screen that shows one row per record map. Each row's icon and
 * name are both looked up by the record's key-48 code through the app's info loader. A row view is
 * inflated only when no recycled view is given, and its holder is kept in the view tag for reuse.
 */
package com.cytanix.app.setup;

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

class LinkListAdapter extends BaseAdapter {
	
	private ArrayList<CytanixMap> items;
	final SetupLinkActivity activity;

	LinkListAdapter(SetupLinkActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * Copies the entries into a fresh list, so later changes to the caller's list don't reach the
	 * adapter until setItems runs again; null gives an empty list.
	 */
	public void setItems(ArrayList<CytanixMap> items) {
		this.items = new ArrayList<CytanixMap>();
		if (items != null)
			this.items.addAll(items);
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		// Zero until setItems is first called.
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LinkItemHolder h;
		if (convertView == null) {
			h = new LinkItemHolder(this);
			convertView = LayoutInflater.from(activity).inflate(R.layout.listitem_setup_link, null);
			h.icon = (ImageView) convertView.findViewById(R.id.item_setup_link_iv);
			h.label = (TextView) convertView.findViewById(R.id.item_setup_link_tv);
			convertView.setTag(h);
		} else {
			h = (LinkItemHolder) convertView.getTag();
		}

		// The key-48 code drives both lookups, so the icon and the name always refer to the same
		// record.
		CytanixMap m = items.get(position);
		CytanixApp.getInfoLoader().setWorkCompanyIcon(h.icon, m.getLong(48), R.drawable.ic_default_entity);
		CytanixApp.getInfoLoader().setWorkCompanyName(h.label, m.getLong(48), 1.0F);
		return convertView;
	}
}
