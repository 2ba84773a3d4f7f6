/*
 * Click listener for the category dialog's outer area that dismisses the dialog.
 */
package com.cytanix.app.circle.circlehook.dialog;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
	
	final CategorySelectDialog dialog;
	
	DismissClickListener(CategorySelectDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
