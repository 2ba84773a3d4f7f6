/*
 * Adapts WeelSilverRecordActivity.recordList for a ListView, reading the list through the activity
 * on every call, so the activity can replace or refill it and then call notifyChanged. Each row
 * shows an icon and a name through the app's info loader, plus a time and a weight from the record
 * map.
 */
package com.cytanix.app.weel.silver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.weel.WeelUtils;
import com.cytanix.heshan.jingwu.app.R;

/**
 * Rows of the activity's recordList (送银鱼记录), in the bank record row layout.
 */
class RecordAdapter extends BaseAdapter {

	final WeelSilverRecordActivity activity;

	RecordAdapter(WeelSilverRecordActivity activity) {
		this.activity = activity;
	}

	public void notifyChanged() {
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list shows as empty; getItem and getView are only asked for positions below this
		// count.
		return activity.recordList == null ? 0 : activity.recordList.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.recordList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids change whenever the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Rows are inflated once and then reused, so every bind must reset each field it shows.
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.listitem_weel_bank, null);
		}
		CytanixMap record = activity.recordList.get(position);
		CytanixApp.getInfoLoader().setIcon((ImageView) convertView.findViewById(R.id.listitem_weelbank_head_iv), record.getLong(290), R.drawable.ic_default);
		CytanixApp.getInfoLoader().setName((TextView) convertView.findViewById(R.id.listitem_weelbank_typename_tv), record.getLong(677), 0.0F);
		// Key 656 holds the record time in seconds, the key the list is sorted by.
		((TextView) convertView.findViewById(R.id.listitem_weelbank_time_tv)).setText(WeelUtils.formatTime("yyyy-MM-dd HH:mm", record.getLong(656) * 1000L));
		((TextView) convertView.findViewById(R.id.listitem_weelbank_weight_tv)).setText(record.getLong(4866) / 1000L + "g");
		// The weight above is key 4866 divided by 1000 with integer division, e.g. 2500 becomes
		// "2g". The month label is hidden on every row, reused or new.
		convertView.findViewById(R.id.listitem_weelbank_month_tv).setVisibility(View.GONE);
		return convertView;
	}
}
