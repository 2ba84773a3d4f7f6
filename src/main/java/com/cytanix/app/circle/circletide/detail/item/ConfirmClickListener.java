/*
 * Confirm-button handler for a dialog with a checkbox: it saves the checkbox state as the
 * no-comment-hint preference, passes the comment to the host's reply callback, then dismisses the
 * dialog.
 */
package com.cytanix.app.circle.circletide.detail.item;

import android.view.View;

import cn.cytanix.nemo.util.sharepreference.CircleTideSp;

import com.cytanix.app.circle.circletide.model.TideComment;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class ConfirmClickListener implements View.OnClickListener {
	final CommentClickListener outer;
	final CircleTideSp sharePreference;
	final ConfigurableDialog dialog;
	final TideComment item;
	
	ConfirmClickListener(CommentClickListener outer, CircleTideSp sharePreference, ConfigurableDialog dialog, TideComment item) {
		this.outer = outer;
		this.sharePreference = sharePreference;
		this.dialog = dialog;
		this.item = item;
	}
	
	@Override
	public void onClick(View v) {
		sharePreference.setNoCommentHint(dialog.isChecked());
		// The host is reached through the outer listener's own owner; when it is null, the reply
		// is skipped but the preference is still saved and the dialog still closes.
		if (outer.outer.host != null) {
			outer.outer.host.onReplySelected(item);
		}
		this.dialog.dismiss();
	}
}
