/*
 * Confirm handler for the praise hint dialog: it saves the dialog's checkbox as the action hint
 * preference, posts the request with first argument 0 for the menu's tide, then closes the dialog.
 */
package com.cytanix.app.circle.circletide.popup;

import android.view.View;

import com.cytanix.app.circle.circletide.TideOperation;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class ActionHintConfirmListener implements View.OnClickListener {
	
	final MoreMenuClickListener listener;
	
	final ConfigurableDialog dialog;
	
	ActionHintConfirmListener(MoreMenuClickListener listener, ConfigurableDialog dialog) {
		this.listener = listener;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		listener.menu.sp.setNoActionHint(dialog.isChecked());
		new TideOperation().postRankMsg(0, listener.menu.tide.mainCode,
				listener.menu.tide.accountCode, 1, 0, 0L);
		dialog.dismiss();
	}
	
}
