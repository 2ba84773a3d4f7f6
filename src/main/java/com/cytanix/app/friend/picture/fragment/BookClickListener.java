/*
 * Opens a shared detail popup for a tapped book slot: when the view's tag holds a CytanixMap, the
 * adapter's single popup is created on first use, filled with key 256 as the name and key 669 as
 * the count, then shown centred.
 */
package com.cytanix.app.friend.picture.fragment;

import android.view.Gravity;
import android.view.View;

import cn.cytanix.nemo.util.transmit.CytanixMap;

class BookClickListener implements View.OnClickListener {

	final EncyclopediaAdapter adapter;
	
	BookClickListener(EncyclopediaAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		// Empty slots get a null tag from clearSlot, so a tap on them fails this check and does
		// nothing.
		if(v.getTag() instanceof CytanixMap) {
			CytanixMap item = (CytanixMap) v.getTag();
			if(this.adapter.popup == null) {
				this.adapter.popup = new BookDetailPopup(this.adapter.fragment.activity);
			}
			this.adapter.popup.showDetail(item.getString(256), item.getLong(669));
			this.adapter.popup.getPopupWindow().showAtLocation(v, Gravity.CENTER, 0, 0);
		}
	}
	
}
