/*
 * Handles dismissal of the same hint dialog: the dialog's checked state is stored as the
 * no-feed-hint preference whenever it closes, whether or not OK posted anything.
 */
package com.cytanix.app.circle.circletide.detail.item;

import android.content.DialogInterface;

import cn.cytanix.nemo.util.sharepreference.CircleTideSp;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class FeedHintDismissListener implements DialogInterface.OnDismissListener {
	
	final GiftFeedClickListener parent;
	final CircleTideSp sp;
	final ConfigurableDialog dialog;
	
	FeedHintDismissListener(GiftFeedClickListener parent, CircleTideSp sp, ConfigurableDialog dialog) {
		this.parent = parent;
		this.sp = sp;
		this.dialog = dialog;
	}
	
	@Override
	public void onDismiss(DialogInterface dialog2) {
		sp.setNoFeedHint(dialog.isChecked());
	}
}
