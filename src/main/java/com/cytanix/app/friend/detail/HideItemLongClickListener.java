/*
 * A long press sets the boolean under key 1 to true on the matching entry of the activity's items,
 * which ModuleGridAdapter draws as a visible add icon, and then redraws the grid.
 */
package com.cytanix.app.friend.detail;

import android.view.View;
import android.widget.AdapterView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

class HideItemLongClickListener implements AdapterView.OnItemLongClickListener {

	final FriendDetailMoreActivity activity;
	final ModuleGridAdapter adapter;
	
	HideItemLongClickListener(FriendDetailMoreActivity activity, ModuleGridAdapter adapter) {
		this.activity = activity;
		this.adapter = adapter;
	}
	
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		activity.items.get(position).put(1, true);
		adapter.notifyDataSetChanged();
		// Returning true consumes the long press, so no ordinary item click follows it.
		return true;
	}


}
