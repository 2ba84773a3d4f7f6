/*
 * Backed by a list that updateList replaces as a whole. Each row reuses the gift-record layout
 * with its top part and percent text hidden, and shows an icon and name loaded for the record's
 * key-5 value plus the record's weight.
 */
package com.cytanix.app.gift;

import android.content.Context;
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

/**
 * Feeding records under a gift's detail: who fed or touched it and how many grams.
 */
class GiftDetailAdapter extends BaseAdapter {

	final Context context;
	/**
	 * Never null: it starts empty and updateList turns null into an empty list, so getCount needs
	 * no check.
	 */
	private ArrayList<CytanixMap> records = new ArrayList<CytanixMap>();

	GiftDetailAdapter(Context context, int mode) {
		this.context = context;
	}

	final void updateList(ArrayList<CytanixMap> list) {
		// The given list is kept as is, not copied, so later changes to it appear at the next
		// redraw.
		records = list == null ? new ArrayList<CytanixMap>() : list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return records.size();
	}

	@Override
	public Object getItem(int position) {
		return records.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated with a null parent, so the layout root's own layout params are not applied.
			convertView = LayoutInflater.from(context).inflate(R.layout.listitem_gift_record, null);
			// Done once per new row. Recycled rows came from here, so their parts are already
			// hidden.
			convertView.findViewById(R.id.item_gift_record_top_llyt).setVisibility(View.GONE);
			convertView.findViewById(R.id.item_gift_record_percent_tv).setVisibility(View.GONE);
		}
		CytanixMap record = records.get(position);
		// Icon and name are both looked up by getLong(5) through the shared loader, with
		// ic_default as the drawable passed for the icon.
		CytanixApp.getInfoLoader().setIcon((ImageView) convertView.findViewById(R.id.item_gift_record_iv), record.getLong(5), R.drawable.ic_default);
		CytanixApp.getInfoLoader().setName((TextView) convertView.findViewById(R.id.item_gift_record_name_tv), record.getLong(5), 0.0F);
		((TextView) convertView.findViewById(R.id.item_gift_record_weight_tv)).setText(record.getLong(4866) + "克");
		return convertView;
	}

}
