/*
 * Long-click handler for praise rows: it reads the pressed row's ItemTag and data map and, unless
 * a delete popup is already showing, opens a centred DeletePopupWindow whose button runs
 * ConfirmDeleteClickListener.
 */
package com.cytanix.app.category;

import android.view.Gravity;
import android.view.View;

import cn.cytanix.nemo.util.transmit.CytanixMap;

class DeleteLongClickListener implements View.OnLongClickListener {
	
	final RankFiveAdapter adapter;
	
	DeleteLongClickListener(RankFiveAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public boolean onLongClick(View v) {
		ItemTag itemTag = (ItemTag) v.getTag();
		CytanixMap map = adapter.getMap(itemTag.position);
		
		// Built for each long-press, so the menu deletes the row pressed, not the first one.
		if (adapter.popupWindow == null || !adapter.popupWindow.isShowing()) {
			adapter.popupWindow = new DeletePopupWindow(adapter.activity, 
					new ConfirmDeleteClickListener(this, itemTag, map));
			adapter.popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
		}
		// Returning false leaves the long press unconsumed, so the view's click listener also runs
		// on release.
		return false;
	}
}
