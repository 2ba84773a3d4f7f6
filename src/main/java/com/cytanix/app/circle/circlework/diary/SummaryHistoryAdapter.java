/*
 * Backs a summary-history list with a list of maps. A callback hands in fresh data through
 * setData, which replaces the contents and redraws the list. getView then fills each row with the
 * map's content text and its formatted time. Rows reuse their views through a ViewHolder stored as
 * the row view's tag.
 */
package com.cytanix.app.circle.circlework.diary;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.cytanix.nemo.logic.request.PaymentRequest;
import cn.cytanix.nemo.util.DateUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

class SummaryHistoryAdapter extends BaseAdapter {
	
	private ArrayList<CytanixMap> items = new ArrayList<CytanixMap>();
	
	final CircleWorkSummaryHistroyActivity activity;
	
	public SummaryHistoryAdapter(CircleWorkSummaryHistroyActivity activity) {
		this.activity = activity;
	}

	/**
	 * 直接刷新
	 * @param data
	 */
	public void setData(ArrayList<CytanixMap> data){
		// Contents are replaced, not appended; a null list leaves the adapter empty, and it still
		// redraws.
		items.clear();
		if(data != null){
			items.addAll(data);
		}
		this.notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return (items == null ? 0 : items.size());
	}
	
	@Override
	public Object getItem(int position) {
		return (items == null ? new CytanixMap() : items.get(position));
	}
	
	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A new row inflates the layout and caches its two text views in a holder on the view's
		// tag. A recycled row only reads that holder back, so both branches must keep the same tag
		// type.
		if (convertView == null) {
			holder = new ViewHolder(this);

			activity.getLayoutInflater();
			convertView = LayoutInflater.from(activity).inflate(R.layout.listitem_circlework_summary_histroy, null);
			
			holder.timeTv = (TextView) convertView.findViewById(R.id.time_tv);
			holder.contentTv = (TextView) convertView.findViewById(R.id.content_tv);
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		CytanixMap data = (CytanixMap) getItem(position);
		
		holder.contentTv.setText(data.getString(658));
		// Field 688 has to be registered as a PaymentRequest struct before getCytanixMap(688) can
		// read field 1689 from it.
		data.addStructMap(688, PaymentRequest.class);
		// The nested map's long is passed to DateUtil.getDetailDate to become the time label.
		long time = data.getCytanixMap(688).getLong(1689);
		holder.timeTv.setText(DateUtil.getDetailDate(time));
		
		return convertView;
	}
}
