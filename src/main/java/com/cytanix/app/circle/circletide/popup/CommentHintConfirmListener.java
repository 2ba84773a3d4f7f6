/*
 * Confirm handler for the comment hint dialog: it saves the checkbox as the comment hint
 * preference, hands the prepared comment to the menu's reply callback when one is set, then closes
 * the dialog.
 */
package com.cytanix.app.circle.circletide.popup;

import android.view.View;

import com.cytanix.app.circle.circletide.model.TideComment;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class CommentHintConfirmListener implements View.OnClickListener {
	
	final MoreMenuClickListener listener;
	
	final ConfigurableDialog dialog;
	
	final TideComment comment;
	
	CommentHintConfirmListener(MoreMenuClickListener listener, ConfigurableDialog dialog,
			TideComment comment) {
		this.listener = listener;
		this.dialog = dialog;
		this.comment = comment;
	}

	@Override
	public void onClick(View v) {
		listener.menu.sp.setNoCommentHint(dialog.isChecked());
		if (listener.menu.callback != null) {
			listener.menu.callback.onReplySelected(comment);
		}
		dialog.dismiss();
	}
	
}
