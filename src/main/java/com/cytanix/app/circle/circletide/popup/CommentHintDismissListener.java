/*
 * Saves the checkbox state as the comment hint preference whenever the comment hint dialog closes,
 * including closes that skip the confirm button.
 */
package com.cytanix.app.circle.circletide.popup;

import android.content.DialogInterface;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class CommentHintDismissListener implements DialogInterface.OnDismissListener {
	
	final MoreMenuClickListener listener;
	
	final ConfigurableDialog dialog;
	
	CommentHintDismissListener(MoreMenuClickListener listener, ConfigurableDialog dialog) {
		this.listener = listener;
		this.dialog = dialog;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		listener.menu.sp.setNoCommentHint(this.dialog.isChecked());
	}
}
