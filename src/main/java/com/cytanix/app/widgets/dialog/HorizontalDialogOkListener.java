/*
 * Default OK handler of HorizontalListDialog; a click only closes the dialog.
 */
package com.cytanix.app.widgets.dialog;

import android.view.View;

class HorizontalDialogOkListener implements View.OnClickListener {
	
	final HorizontalListDialog dialog;
	
	HorizontalDialogOkListener(HorizontalListDialog dialog) {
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
