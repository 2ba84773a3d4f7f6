/*
 * Click handler that bindLayoutClick puts on the type 0 root layout of ConfigurableDialog; it
 * closes the dialog.
 */
package com.cytanix.app.widgets.dialog;

import android.view.View;

class LayoutClickListener implements View.OnClickListener {
	
	final ConfigurableDialog dialog;
	
	LayoutClickListener(ConfigurableDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}
}
