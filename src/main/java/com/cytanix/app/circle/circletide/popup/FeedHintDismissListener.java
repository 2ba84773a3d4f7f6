package com.cytanix.app.circle.circletide.popup;

import android.content.DialogInterface;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;

/**
 * Dismissal also follows a confirm, so the checkbox state is saved on cancel and confirm alike.
 * Cancel saves it without feeding.
 */
class FeedHintDismissListener implements DialogInterface.OnDismissListener {
	
	final MoreMenuClickListener listener;
	
	final ConfigurableDialog dialog;
	
	FeedHintDismissListener(MoreMenuClickListener listener, ConfigurableDialog dialog) {
		this.listener = listener;
		this.dialog = dialog;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		listener.menu.sp.setNoFeedHint(this.dialog.isChecked());
	}
}
