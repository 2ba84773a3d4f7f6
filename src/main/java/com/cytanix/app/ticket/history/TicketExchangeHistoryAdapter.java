/*
 * List adapter for exchange-history rows that follows the same pattern as the create-history
 * adapter. setList copies the records, empties the caller's list, sorts them by descending key
 * 1689 with TicketExchangeTimeComparator and refreshes the view. getView binds each record into a
 * recycled row through a TicketExchangeViewHolder: it loads the icon by the key 290 value, takes
 * the name from key 256 or from the info loader, and shows the amount, a fixed result text and a
 * formatted date.
 */
package com.cytanix.app.ticket.history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.DateUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;
import java.util.Collections;

public class TicketExchangeHistoryAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private ArrayList<CytanixMap> items;
	private CytanixActivity activity;
	
	public TicketExchangeHistoryAdapter(CytanixActivity activity){
		this.activity = activity;
		inflater = activity.getLayoutInflater();
		items = new ArrayList<CytanixMap>();
	}
	
	public CytanixMap getMap(int position){
		return items.get(position);
	}
	
	public void setList(ArrayList<CytanixMap> list){
		items.clear();
		if(list != null && list.size() > 0){
			items.addAll(list);
			list.clear();
		}
		if(items.size() > 1){
			Collections.sort(items, new TicketExchangeTimeComparator(this));
		}
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getMap(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TicketExchangeViewHolder holder;
		if(convertView == null){
			convertView = inflater.inflate(R.layout.listitem_ticket_history_exchange, parent, false);
			holder = new TicketExchangeViewHolder(this);
			holder.headIv = (ImageView) convertView.findViewById(R.id.head_iv);
			holder.nameTv = (TextView) convertView.findViewById(R.id.name_tv);
			holder.dateTv = (TextView) convertView.findViewById(R.id.date_tv);
			holder.resultTv = (TextView) convertView.findViewById(R.id.result_tv);
			holder.exchangeTv = (TextView) convertView.findViewById(R.id.exchange_tv);
			convertView.setTag(holder);
		}else{
			holder = (TicketExchangeViewHolder) convertView.getTag();
		}
		CytanixMap arg = getMap(position);
		long code = arg.getLong(290);
		CytanixApp.getInfoLoader().setIcon(holder.headIv, code, R.drawable.ic_default);
		String name = arg.getString(256);
		// When key 256 holds no non-empty name, the info loader fills the name view from the same
		// key 290 value that is used for the icon.
		if(DataUtil.isNotEmpty(name)){
			holder.nameTv.setText(name);
		}else{
			CytanixApp.getInfoLoader().setName(holder.nameTv, code, 0.0F);
		}
		long amount = arg.getLong(4866);
		// The cast applies to amount before the division, so the long is narrowed to int first;
		// for 4500 the result is 4.
		int grams = (int)amount / 1000; 
		holder.exchangeTv.setText("银鱼：" + grams + "g");
		// The result text is the same for every row, and no field of the record is consulted for
		// it.
		holder.resultTv.setText("兑换成功");
		long timeMillis = arg.getLong(1689);
		holder.dateTv.setText(DateUtil.getDetailDate(timeMillis));
		
		return convertView;
	}

}
