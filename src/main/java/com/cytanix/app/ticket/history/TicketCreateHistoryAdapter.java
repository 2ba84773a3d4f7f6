/*
 * List adapter for create-history rows. setList copies the incoming records into its own list,
 * sorts them with TicketCreateTimeComparator and refreshes the view. getView binds each record
 * into a recycled row through a TicketCreateViewHolder, showing a label chosen from key 4865, the
 * key 4866 value divided by 1000 with a g suffix, and key 1689 formatted by DateUtil.
 */
package com.cytanix.app.ticket.history;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.cytanix.nemo.util.DateUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;
import java.util.Collections;

public class TicketCreateHistoryAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private ArrayList<CytanixMap> items;
	
	public TicketCreateHistoryAdapter(Context context){
		inflater = LayoutInflater.from(context);
		items = new ArrayList<CytanixMap>();
	}
	
	public CytanixMap getMap(int position){
		return items.get(position);
	}
	
	public void setList(ArrayList<CytanixMap> list){
		items.clear();
		if(list != null && list.size() > 0){
			items.addAll(list);
			// The caller's list is emptied after the copy, so the caller is left holding an empty
			// list.
			list.clear();
		}
		if(items.size() > 1){
			Collections.sort(items, new TicketCreateTimeComparator(this));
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
		TicketCreateViewHolder holder;
		if(convertView == null){
			convertView = inflater.inflate(R.layout.listitem_ticket_history_create, parent, false);
			holder = new TicketCreateViewHolder(this);
			holder.nameTv = (TextView) convertView.findViewById(R.id.name_tv);
			holder.fishTv = (TextView) convertView.findViewById(R.id.fish_tv);
			holder.dateTv = (TextView) convertView.findViewById(R.id.date_tv);
			convertView.setTag(holder);
		}else{
			holder = (TicketCreateViewHolder) convertView.getTag();
		}
		CytanixMap arg = getMap(position);
		// Only the exact value 65492 under key 4865 gets the first label, and every other value
		// gets the second.
		if(arg.getLong(4865) == 65492){
			holder.nameTv.setText("金鱼：");
		}else{
			holder.nameTv.setText("银鱼：");
		}
		long fish = arg.getLong(4866);
		// Integer division truncates, so 2500 becomes 2g and anything under 1000 shows 0g.
		long grams = fish / 1000;
		holder.fishTv.setText(grams + "g");
		long date = arg.getLong(1689);
		holder.dateTv.setText(DateUtil.getDetailDate(date));
		return convertView;
	}

}
