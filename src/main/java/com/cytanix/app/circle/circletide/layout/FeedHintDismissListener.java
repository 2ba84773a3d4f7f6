/*
 * Saves the feed hint dialog's checked state each time the dialog is dismissed, so the choice is
 * kept even without confirming.
 */
package com.cytanix.app.circle.circletide.layout;

import android.content.DialogInterface;

import cn.cytanix.nemo.util.sharepreference.CircleTideSp;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class FeedHintDismissListener implements DialogInterface.OnDismissListener {
	
	final GiftFeedClickListener owner;
	final CircleTideSp sp;
	final ConfigurableDialog dialog;

	FeedHintDismissListener(GiftFeedClickListener owner, CircleTideSp sp, ConfigurableDialog dialog) {
		this.owner = owner;
		this.sp = sp;
		this.dialog = dialog;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		// The state is read from the stored dialog field, not from the DialogInterface passed in.
		// A true value makes GiftFeedClickListener skip the hint next time.
		sp.setNoFeedHint(this.dialog.isChecked());
	}
}
