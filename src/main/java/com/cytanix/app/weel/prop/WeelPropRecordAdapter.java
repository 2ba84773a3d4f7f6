/*
 * List adapter that reads the activity's records list directly. updateRecords rebuilds records
 * from recordMap, sorts it, recomputes month headers and redraws. getView fills each row's icon,
 * prop name, date and weight. It shows the month label only on rows flagged by markMonthHeaders.
 */
package com.cytanix.app.weel.prop;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.weel.WeelUtils;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

class WeelPropRecordAdapter extends BaseAdapter {
	final WeelPropRecordActivity activity;
	
	LayoutInflater inflater;
	
	public WeelPropRecordAdapter(WeelPropRecordActivity activity) {
		super();
		
		this.activity = activity;
		this.inflater = activity.getLayoutInflater();
	}

	/**
	 * Update the records showing at Listview.This will re-sort the data when
	 * loading from internet.
	 */
	final void updateRecords() {
		// With nothing loaded, the current records and list are left unchanged.
		if ((activity.recordMap == null) || (activity.recordMap.size() == 0))
			return;

		// A new list is built from the sparse array's values, then replaced by the sorted result.
		activity.records = new ArrayList<CytanixMap>();
		for (int i = 0; i < activity.recordMap.size(); i++)
			activity.records.add(activity.recordMap.valueAt(i));

		// 记录排序
		activity.records = WeelUtils.sortByTimeDescending(activity.records);

		// Headers depend on order, so they are recomputed only after sorting.
		activity.markMonthHeaders();
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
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
		WeelPropRecordHolder holder;
		
		if(convertView == null){
			holder = new WeelPropRecordHolder(this);
			// The row is inflated with the application context and no parent.
			convertView = LayoutInflater.from(activity.mApplication).inflate(R.layout.listitem_weel_bank, null);
			holder.iconIv 		= (ImageView) convertView.findViewById(R.id.listitem_weelbank_head_iv);
			holder.nameTv 		= (TextView) convertView.findViewById(R.id.listitem_weelbank_typename_tv);
			holder.timeTv 		= (TextView) convertView.findViewById(R.id.listitem_weelbank_time_tv);
			holder.weightTv 	= (TextView) convertView.findViewById(R.id.listitem_weelbank_weight_tv);
			holder.monthTv 		= (TextView) convertView.findViewById(R.id.listitem_weelbank_month_tv);
			convertView.setTag(holder);
		}else{
			holder = (WeelPropRecordHolder) convertView.getTag();
		}
		
		// Fill data.
		CytanixMap record = activity.records.get(position);
		CytanixApp.getInfoLoader().setIcon(holder.iconIv, record.getLong(290), R.drawable.ic_weelbank_head);
		CytanixApp.getInfoLoader().setName(holder.nameTv, CodeUtil.getRealPropCode(record.getLong(4865)), 0.0F);
		// Key 656 is in seconds, scaled to milliseconds and shown as MM-dd.
		holder.timeTv.setText(activity.formatDate(record.getLong(656) * 1000L));
		// The raw value under key 4866 is shown as-is, with no scaling.
		holder.weightTv.setText("" + record.getLong(4866));
		// Month text.
		if(record.getBoolean(643)){
			holder.monthTv.setVisibility(View.VISIBLE);
			holder.monthTv.setText(record.getString(129));
		}else{
			holder.monthTv.setVisibility(View.GONE);
		}
		
		return convertView;
	}
}
