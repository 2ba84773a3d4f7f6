/*
 * Cancel handler for ChatPopupMenu. It dismisses the inner window only when that window exists and
 * is showing.
 */
package com.cytanix.app.chat;

import android.view.View;

class SharePopupDismissListener implements View.OnClickListener {
	
	final ChatPopupMenu popup;
	
	SharePopupDismissListener(ChatPopupMenu popup) {
		this.popup = popup;
	}
	
	@Override
	public void onClick(View v) {
		if(popup.popupWindow != null && popup.popupWindow.isShowing()) {
			popup.popupWindow.dismiss();
		}
	}
	
}
