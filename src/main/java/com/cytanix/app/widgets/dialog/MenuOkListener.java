/*
 * Default OK handler of MenuDialog; a click only closes the dialog.
 */
package com.cytanix.app.widgets.dialog;

import android.view.View;

class MenuOkListener implements View.OnClickListener {
	
	final MenuDialog dialog;
	
	MenuOkListener(MenuDialog dialog) {
		this.dialog = dialog;
	}

	/**
	 * 列表界面点击确定后，对话框消失
	 */
	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}
}
