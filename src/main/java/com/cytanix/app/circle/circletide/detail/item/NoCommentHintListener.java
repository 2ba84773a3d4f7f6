/*
 * Whenever the dialog is dismissed, by any route, saves its checkbox state as the no-comment-hint
 * preference, so the choice is kept even without the confirm button.
 */
package com.cytanix.app.circle.circletide.detail.item;

import android.content.DialogInterface;

import cn.cytanix.nemo.util.sharepreference.CircleTideSp;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class NoCommentHintListener implements DialogInterface.OnDismissListener {
	final CommentClickListener outer;
	final CircleTideSp sharePreference;
	final ConfigurableDialog dialog;
	
	NoCommentHintListener(CommentClickListener outer, CircleTideSp sharePreference, ConfigurableDialog dialog) {
		this.outer = outer;
		this.sharePreference = sharePreference;
		this.dialog = dialog;
	}
	
	@Override
	public void onDismiss(DialogInterface dialog) {
		// The explicit this. is needed because the DialogInterface parameter shadows the field and
		// has no isChecked method.
		sharePreference.setNoCommentHint(this.dialog.isChecked());
	}
}
