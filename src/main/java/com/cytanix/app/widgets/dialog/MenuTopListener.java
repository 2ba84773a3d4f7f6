/*
 * Handler for the top area of MenuDialog; a tap there closes the dialog.
 */
package com.cytanix.app.widgets.dialog;

import android.view.View;

class MenuTopListener implements View.OnClickListener {
	
	final MenuDialog dialog;
	
	MenuTopListener(MenuDialog dialog) {
		this.dialog = dialog;
	}

	/**
	 * 列表界面点击其他区域，对话框消失
	 */
	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}
}
