/*
 * Adapts the activity's rooms list to list rows without keeping its own copy: the count and the
 * items read activity.rooms directly, and updateList refills that shared list. Each row reuses a
 * RoomViewHolder and gets its icon and name from the entity code stored under key 48.
 */
package com.cytanix.app.circle.circlework;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

class RoomListAdapter extends BaseAdapter{

	final CircleWorkRoomListActivity activity;
	
	RoomListAdapter(CircleWorkRoomListActivity activity){
		this.activity = activity;
	}
	
	/**
	 * Moves the given items into rooms and empties the argument, so callers cannot reuse it; null
	 * keeps the current rooms and only refreshes.
	 */
	public void updateList(ArrayList<CytanixMap> list){
		if (list == null) {
			notifyDataSetChanged();
			return;
		}
		activity.rooms.clear();
		activity.rooms.addAll(list);
		list.clear();
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return activity.rooms.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.rooms.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are positions, so they do not stay fixed when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RoomViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(activity, R.layout.listitem_circlework_room, null);
			holder = new RoomViewHolder(this);
			holder.headView = (ImageView) convertView.findViewById(R.id.head_iv);
			holder.nameView = (TextView) convertView.findViewById(R.id.name_tv);
			holder.numView = (TextView) convertView.findViewById(R.id.num_tv);
			holder.roleView = (TextView) convertView.findViewById(R.id.role_tv);
			convertView.setTag(holder);
		} else {
			holder = (RoomViewHolder) convertView.getTag();
		}
		
		long entityCode = activity.rooms.get(position).getLong(48);
		
		CytanixApp.getInfoLoader().setIcon(holder.headView, entityCode);
		CytanixApp.getInfoLoader().setName(holder.nameView, entityCode, 1.0F);
		return convertView;
	}
}
