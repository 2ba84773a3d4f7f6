/*
 * Default cancel handler that ConfigurableDialog binds; a click only dismisses the dialog.
 */
package com.cytanix.app.widgets.dialog;

import android.view.View;

class CancelClickListener implements android.view.View.OnClickListener {
	
	final ConfigurableDialog dialog; //当前对象
	
	CancelClickListener(ConfigurableDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}
}
