/*
 * Adapts the main screen's silverList into rows that show each entry's icon, name and weight,
 * reading the list straight from the activity. It holds no data of its own, so callers replace
 * silverList and then call notifyChanged.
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
import com.cytanix.heshan.jingwu.app.R;

class SilverAdapter extends BaseAdapter {

	final WeelSilverMainActivity activity;

	SilverAdapter(WeelSilverMainActivity activity) {
		this.activity = activity;
	}

	public void notifyChanged() {
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		int count = 0;
		// Counting also toggles the empty layout, so the toggle runs on every layout pass and not
		// only when the data changes.
		if (activity.silverList != null && activity.silverList.size() != 0) {
			count = activity.silverList.size();
			activity.emptyLayout.setVisibility(View.GONE);
		} else {
			activity.emptyLayout.setVisibility(View.VISIBLE);
		}
		return count;
	}

	@Override
	public Object getItem(int position) {
		return activity.silverList == null ? new CytanixMap() : activity.silverList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SilverViewHolder holder = null;
		// Each row is inflated once and its views are cached in a SilverViewHolder tag, and
		// recycled rows reuse them.
		if (convertView == null) {
			holder = new SilverViewHolder(this);
			activity.getLayoutInflater();
			convertView = LayoutInflater.from(activity).inflate(R.layout.listitem_weel_silver_main, null);
			holder.icon = (ImageView) convertView.findViewById(R.id.item_silver_main_iv);
			holder.nameView = (TextView) convertView.findViewById(R.id.item_silver_main_name_tv);
			holder.weightView = (TextView) convertView.findViewById(R.id.item_silver_main_weight_tv);
			convertView.setTag(holder);
		} else {
			holder = (SilverViewHolder) convertView.getTag();
		}
		CytanixMap map = (CytanixMap) getItem(position);
		// Key 48 drives both the icon and the name, the same key the detail page uses for its
		// entity.
		CytanixApp.getInfoLoader().setIcon(holder.icon, map.getLong(48), R.drawable.ic_default);
		CytanixApp.getInfoLoader().setName(holder.nameView, map.getLong(48), 0.0F);
		// Long division truncates: 2500 becomes "2g" and 999 becomes "0g".
		holder.weightView.setText(map.getLong(4866) / 1000 + "g");
		return convertView;
	}
}
