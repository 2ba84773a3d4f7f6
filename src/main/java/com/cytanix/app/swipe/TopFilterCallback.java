/*
 * Receives the bit flags picked in TopFilterPopup, shows them in a toast, and dismisses the
 * activity's popup.
 */
package com.cytanix.app.swipe;

import com.cytanix.app.widgets.popup.FilterSelectListener;

class TopFilterCallback implements FilterSelectListener {
	
	final SwipeMessageActivity activity;
	TopFilterCallback(SwipeMessageActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onFilterSelected(int flags) {
		activity.toast("" + flags);
		this.activity.popupWindow.dismiss();
	}

}
