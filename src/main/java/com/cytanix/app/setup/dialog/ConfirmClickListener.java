/*
 * Confirms the pick: writes the string at the pager's current page into the target view, if one
 * exists, then dismisses.
 */
package com.cytanix.app.setup.dialog;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
	
	final CommonCarDialog dialog;

	ConfirmClickListener(CommonCarDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View view) {
		if(dialog.targetView != null) {
			dialog.targetView.setText(dialog.items.get(dialog.viewPager.getCurrentItem()));
		}
		dialog.dismiss();
	}

}
