/*
 * Dismisses the area-code dialog it was built with when the clicked view, its back icon, is
 * tapped.
 */
package com.cytanix.app.login;

import android.view.View;

/**
 * 消失
 *
 */
class DismissClickListener implements View.OnClickListener{

	final SelectAreaCodeDialog dialog;
	DismissClickListener(SelectAreaCodeDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
