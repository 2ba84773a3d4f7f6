/*
 * Shows place names from the activity's list. The same screen serves two levels: a provinceCode of
 * 0 means provinces are listed, and a tap opens a new copy for that province's cities. Otherwise a
 * tap returns the combined place to the caller and closes.
 */
package com.cytanix.app.gift.address;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * Province or city names. A province opens the same screen for its cities; a city returns the
 * place to the caller.
 */
class GiftPlaceListAdapter extends BaseAdapter implements View.OnClickListener {

	final GiftPlaceListActivity activity;

	GiftPlaceListAdapter(GiftPlaceListActivity activity) {
		this.activity = activity;
	}

	final void refresh() {
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list shows zero rows.
		return activity.placeList == null ? 0 : activity.placeList.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.placeList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(android.R.layout.simple_list_item_1, null);
			convertView.setOnClickListener(this);
		}
		CytanixMap place = activity.placeList.get(position);
		((TextView) convertView).setText(place.getString(256));
		// The tag is reset per bind so a recycled row's click reads its current place.
		convertView.setTag(place);
		return convertView;
	}

	@Override
	public void onClick(View v) {
		CytanixMap place = (CytanixMap) v.getTag();
		// At province level, the chosen province's code and name become the next screen's extras.
		if (activity.provinceCode == 0) {
			Intent intent = new Intent(activity, GiftPlaceListActivity.class);
			intent.putExtra("provincecode", place.getLong(48));
			intent.putExtra("province", place.getString(256));
			// Request code 4 is used for the city level.
			activity.startActivityForResult(intent, 4);
		} else {
			Intent intent = new Intent();
			// For example, province "P" and city "C" return "P C".
			intent.putExtra("province", activity.provinceName + " " + place.getString(256));
			// The province code is carried through unchanged, beside the chosen city's key 48.
			intent.putExtra("provincecode", activity.provinceCode);
			intent.putExtra("citycode", place.getLong(48));
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		}
	}

}
