/*
 * Caches one room row's views so getView skips repeated view lookups on recycled rows.
 */
package com.cytanix.app.circle.circlework;

import android.widget.ImageView;
import android.widget.TextView;

class RoomViewHolder {
	
	ImageView headView;
	TextView  nameView, numView, roleView;
	
	final RoomListAdapter adapter;
	
	RoomViewHolder(RoomListAdapter adapter){
		this.adapter = adapter;
	}
}
