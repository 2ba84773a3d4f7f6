/*
 * List adapter that shows each food record as a row with an icon, a name, a date and a weight.
 * FoodRecordCallback fills it through setItems, and each row keeps its view lookups in a
 * ViewHolder stored as the row's tag, so recycled rows skip findViewById.
 */
package com.cytanix.app.cupboard;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.heshan.jingwu.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

class FoodRecordAdapter extends BaseAdapter {
	
	final CupboardFoodRecordActivity activity;
	private ArrayList<CytanixMap> items;
	private Context context;
	
	public FoodRecordAdapter(CupboardFoodRecordActivity cytanixActivity, Context context) {
		activity = cytanixActivity;
		this.context = context;
		items = new ArrayList<CytanixMap>();
	}
	
	private String formatDate(Date date) {
		// Formats in the device's default time zone, so the day shown for a timestamp depends on
		// that zone.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		return formatter.format(date);
	}
	
	// Takes over the entries and empties the given list
	void setItems(ArrayList<CytanixMap> newItems) {
		items.clear();
		items.addAll(newItems);
		newItems.clear();
		notifyDataSetChanged();
	}
	
	public CytanixMap recordAt(int position) {
		return items.get(position);
	}
	
	@Override
	public int getCount() {
		return items.size();
	}
	
	@Override
	public Object getItem(int position) {
		return recordAt(position);
	}
	
	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Only a new row is inflated and given a ViewHolder; a recycled row takes its holder from
		// the tag.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.listitem_fishnet_visitor_harvest, null);
			holder = new ViewHolder(this);
			holder.headView = (ImageView) convertView.findViewById(R.id.head_iv);
			holder.nameView = (TextView) convertView.findViewById(R.id.name_tv);
			holder.addressView = (TextView) convertView.findViewById(R.id.address_tv);
			holder.weightView = (TextView) convertView.findViewById(R.id.weight_tv);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		CytanixMap record = recordAt(position);
		long fishCode = record.getLong(368);
		if(fishCode != 0) {
			CytanixApp.getInfoLoader().setIcon(holder.headView, fishCode,  R.drawable.ic_default);
			CytanixApp.getInfoLoader().setName(holder.nameView, fishCode, 0f);
		}
		long time = record.getLong(761);
		if(time != 0) {
			// The stored time is multiplied by 1000 because Date takes milliseconds; for example,
			// 86400 becomes 86,400,000 ms, one day after the epoch.
			holder.addressView.setText(formatDate(new Date(time * 1000)));
		}
		// Weight is shown in grams, e.g. 250 at key 698 is shown as "250g".
		holder.weightView.setText(record.getLong(698) + "g");
		return convertView;
	}
}
