/*
 * Long-click handler for rank cells and the date bar: it reads the pressed row's 656 value and,
 * when no delete popup is showing, opens one whose button calls RankFiveAdapter.submitDelete
 * through PopupDeleteClickListener.
 */
package com.cytanix.app.category;

import android.view.Gravity;
import android.view.View;

import cn.cytanix.nemo.util.transmit.CytanixMap;

class PopupLongClickListener implements View.OnLongClickListener {
	
	final RankFiveAdapter adapter;
	
	PopupLongClickListener(RankFiveAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public boolean onLongClick(View v) {
		ItemTag itemTag = (ItemTag) v.getTag();
		CytanixMap map = adapter.getMap(itemTag.position);
		// Read now and kept in the listener, so confirming later sends this row's value without
		// reading the list again.
		final long msgCode = map.getLong(656);
		
		// Built for each long-press, so the menu deletes the row pressed, not the first one.
		if (adapter.popupWindow == null || !adapter.popupWindow.isShowing()) {
			adapter.popupWindow = new DeletePopupWindow(adapter.activity, 
					new PopupDeleteClickListener(this, msgCode, itemTag));
			adapter.popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
		}
		return false;
	}
}
