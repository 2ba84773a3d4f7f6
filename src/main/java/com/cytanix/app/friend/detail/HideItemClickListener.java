/*
 * A tap sets the boolean under key 1 to false on that entry of the activity's items, then redraws
 * the grid; ModuleGridAdapter removes the add icon for entries whose key 1 is false.
 */
package com.cytanix.app.friend.detail;

import android.view.View;
import android.widget.AdapterView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

class HideItemClickListener implements AdapterView.OnItemClickListener {

	final FriendDetailMoreActivity activity;
	final ModuleGridAdapter adapter;
	
	HideItemClickListener(FriendDetailMoreActivity activity, ModuleGridAdapter adapter) {
		this.activity = activity;
		this.adapter = adapter;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.items.get(position).put(1, false);
		adapter.notifyDataSetChanged();
	}
}
