/*
 * Lists the watering records held by GiftRecordListActivity, reading the activity's records list
 * and growMax directly instead of keeping its own copy. Each row reuses a RecordViewHolder stored
 * in the view's tag. The row shows a label chosen by record type, loads the icon and name from the
 * same key 5 value, and prints the weight with its share of growMax.
 */
package com.cytanix.app.gift.wish;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.heshan.jingwu.app.R;

import java.text.DecimalFormat;

class GiftRecordAdapter extends BaseAdapter {
	final GiftRecordListActivity activity;
	
	GiftRecordAdapter(GiftRecordListActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * Called after the activity's records field is replaced, so the list re-reads getCount and
	 * redraws its rows.
	 */
	public void refresh() {
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// Records stay null until the first successful reply, and until then the list shows zero
		// rows.
		return activity.records == null ? 0 : activity.records.size();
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
		RecordViewHolder holder;
		// Views are looked up only once per inflated row; recycled rows get them back from the tag
		// set below.
		if (convertView == null) { 
			holder = new RecordViewHolder(this);
			convertView = LayoutInflater.from(activity).inflate(R.layout.listitem_gift_record, null);
			holder.icon = (ImageView) convertView.findViewById(R.id.item_gift_record_iv);
			holder.name = (TextView) convertView.findViewById(R.id.item_gift_record_name_tv);
			holder.weight = (TextView) convertView.findViewById(R.id.item_gift_record_weight_tv);
			holder.percent = (TextView) convertView.findViewById(R.id.item_gift_record_percent_tv);
			holder.topLayout = (LinearLayout) convertView.findViewById(R.id.item_gift_record_top_llyt);
			holder.topText = (TextView) convertView.findViewById(R.id.item_gift_record_top_tv);
			holder.bottomView = convertView.findViewById(R.id.item_gift_record_bottom_v);
			
			convertView.setTag(holder);
		} else {
			holder = (RecordViewHolder) convertView.getTag();
		}
		
		// Rows are read straight from activity.records, so getItem and getItemId play no part in
		// filling them.
		CytanixMap map = activity.records.get(position);
		// 记录类型
		if (map.getLong(647) == 1) {
			showSelfFeed(holder);
		} else if (map.getLong(647) == 2) {
			showOthersTouch(holder);
		} else {
			holder.topLayout.setVisibility(View.GONE);
		}
		
		// 头像，名字，福气值，百分比
		CytanixApp.getInfoLoader().setIcon(holder.icon, map.getLong(5), R.drawable.ic_default);
		CytanixApp.getInfoLoader().setName(holder.name, map.getLong(5), 0.0F);
		holder.weight.setText(map.getLong(4866) + "克");
		// Share of growMax as a percent with one decimal: weight 25 with growMax 200 gives 25 *
		// 100.0 / 200 = 12.5, shown as "(12.5%)".
		String fuGiftProportion = new DecimalFormat("#0.0").format(map.getLong(4866) * 100.0 / activity.growMax);
		holder.percent.setText("(" + fuGiftProportion + "%)");
		
		return convertView;
	}
	
	private void showSelfFeed(RecordViewHolder holder) {
		holder.topLayout.setVisibility(View.VISIBLE);
		holder.topText.setVisibility(View.VISIBLE);
		holder.topText.setText("本人喂养");
		holder.bottomView.setVisibility(View.GONE);
	}
	
	private void showOthersTouch(RecordViewHolder holder) {
		holder.topLayout.setVisibility(View.VISIBLE);
		holder.topText.setVisibility(View.VISIBLE);
		holder.topText.setText("他人抚摸");
	}
}
