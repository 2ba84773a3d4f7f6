/*
 * Lists one row per entry of the activity's moduleNames, reading moduleNames and allChecked
 * directly on every call, so the activity must load moduleNames before the list asks for its
 * count.
 */
package com.cytanix.app.circle.circlerank.inform;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.cytanix.heshan.jingwu.app.R;

class CycleHideAdapter extends BaseAdapter {
	
	final CycleHideActivity activity;

	CycleHideAdapter(CycleHideActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.moduleNames.length;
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
		CycleHideViewHolder holder = null;
		// Reuses a recycled row through the holder in its tag; only a new row is inflated and has
		// its views looked up.
		if (convertView == null) {
			holder = new CycleHideViewHolder(this);
			convertView = LayoutInflater.from(activity.mApplication).inflate(R.layout.listitem_cycle_checkbox, null);
			holder.text = (TextView) convertView.findViewById(R.id.listitem_cycle_inform_tv);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.listitem_cycle_inform_cb);
			convertView.setTag(holder);
		} else {
			holder = (CycleHideViewHolder) convertView.getTag();
		}
		holder.text.setText(activity.moduleNames[position]);
		// Set from the one shared flag on every bind, so check-all plus notifyDataSetChanged
		// checks or clears all rows together.
		if (activity.allChecked) {
			holder.checkBox.setChecked(true);
		} else {
			holder.checkBox.setChecked(false);
		}
		return convertView;
	}

}
