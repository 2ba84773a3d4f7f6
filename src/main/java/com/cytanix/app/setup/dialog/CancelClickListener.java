/*
 * Dismisses the car dialog it was built with when clicked; it never touches the target view.
 */
package com.cytanix.app.setup.dialog;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
	
	final CommonCarDialog dialog;

	CancelClickListener(CommonCarDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View arg0) {
		dialog.dismiss();
	}

}
