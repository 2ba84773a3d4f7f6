/*
 * Cancel button of the share popup: dismisses the parent's popup window, and does nothing when the
 * window is null or already hidden.
 */
package com.cytanix.app.chat;

import android.view.View;

class SharePopupCancelClickListener implements android.view.View.OnClickListener {
	
	final SharePopupWindow parent;
	
	SharePopupCancelClickListener(SharePopupWindow parent) {
		this.parent = parent;
	}
	
	@Override
	public void onClick(View v) {
		if (parent.popupWindow != null && parent.popupWindow.isShowing()) {
			parent.popupWindow.dismiss();
		}
	}
}
