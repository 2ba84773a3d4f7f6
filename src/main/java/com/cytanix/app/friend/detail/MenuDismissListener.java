/*
 * Closes the owning popup when its backdrop is tapped, and does nothing if the window is absent or
 * already hidden.
 */
package com.cytanix.app.friend.detail;

import android.view.View;

class MenuDismissListener implements View.OnClickListener {
	
	final FriendMenuPopup menu;

	MenuDismissListener(FriendMenuPopup menu) {
		this.menu = menu;
	}
	
	@Override
	public void onClick(View v) {
		if (menu.popupWindow != null && menu.popupWindow.isShowing()) {
			menu.popupWindow.dismiss();
		}
	}
}
