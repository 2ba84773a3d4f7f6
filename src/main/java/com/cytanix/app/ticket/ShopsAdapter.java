/*
 * List adapter for shop maps: setShops copies a list in, and getView binds each row's icon, its
 * name or code, the permission expiry date and the expired label from the map.
 */
package com.cytanix.app.ticket;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.heshan.jingwu.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

class ShopsAdapter extends BaseAdapter {
	
	final ShopsListActivity activity; 
	
	/**
	 * The adapter's own copy of the shown shops; setShops copies lists into it and never keeps the
	 * caller's list.
	 */
	private ArrayList<CytanixMap> shops = new ArrayList<CytanixMap>();
	
	public ShopsAdapter(ShopsListActivity activity){
		this.activity = activity;
	}
	
	private String formatDate(long time){
		SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
		// time is in seconds, so it is scaled to milliseconds; e.g. 86400 gives the day after the
		// epoch in the device's default time zone.
		String temp = format.format(new Date(time * 1000));
		if(DataUtil.isEmpty(temp))
			temp = "";
		return temp;
	}
	
	public CytanixMap getShop(int position){
		return shops.get(position);
	}
	
	public void setShops(ArrayList<CytanixMap> shops){
		// A null list keeps the current rows and only asks for a redraw, which shows name changes
		// made to those maps in place.
		if(shops == null){
			notifyDataSetChanged();
			return;
		}
		this.shops.clear();
		this.shops.addAll(shops);
		// The caller's list is emptied after copying, so it must not be read afterwards.
		shops.clear();
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return shops.size();
	}

	@Override
	public Object getItem(int position) {
		return getShop(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is the shop code stored under key 691.
		return shops.get(position).getLong(691);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ShopViewHolder holder = null;
		// A new row is inflated and its views cached in a ShopViewHolder; a recycled row reuses
		// the holder from its tag.
		if(convertView == null){
			convertView = activity.getLayoutInflater().inflate(R.layout.listitem_ticket_shops, parent, false);
			holder = new ShopViewHolder(this);
			holder.iconView = (ImageView) convertView.findViewById(R.id.icon_iv);
			holder.nameView = (TextView) convertView.findViewById(R.id.name_tv);
			holder.dateView = (TextView) convertView.findViewById(R.id.date_tv);
			holder.overView = (TextView) convertView.findViewById(R.id.over_tv);
			convertView.setTag(holder);
		}else{
			holder = (ShopViewHolder) convertView.getTag();
		}
		
		CytanixMap shop = getShop(position);
		
		long code = shop.getLong(691);
		String name = shop.getString(256);
		
		//显示头像
		CytanixApp.getInfoLoader().setIcon(holder.iconView , code, R.drawable.ic_default);
		
		//显示名称
		if(DataUtil.isNotEmpty(name)){
			// Falls back to the numeric code when no name is set.
			holder.nameView.setText("" + name);
		}else{
			holder.nameView.setText("" + code);
		}
		
		long expiryData = shop.getLong(699);
		// 0 means no expiry date, so the label is blanked.
		if(expiryData != 0){
			holder.dateView.setText("权限到期日：" + formatDate(expiryData));
		}else{
			holder.dateView.setText("");
		}
		
		// Key 696 set to 1 marks an entry that TicketListCallback kept after it expired; otherwise
		// the label is hidden so a recycled row doesn't keep it.
		if(shop.getLong(696) == 1){
			holder.overView.setText("权限已过期");
			holder.overView.setVisibility(View.VISIBLE);
		}else{
			holder.overView.setVisibility(View.GONE);
		}
		
		return convertView;
	}
}
