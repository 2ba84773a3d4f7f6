/*
 * OK button of the hint dialog shown before commenting. It passes the comment button view captured
 * in anchor, the popup's entry and the entry's author code, with an empty nickname, to the popup's
 * action listener if one is set. Then it dismisses the dialog.
 */
package com.cytanix.app.circle.circlerank.comment;

import android.view.View;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class CommentConfirmListener implements View.OnClickListener {

	final CycleActionClickListener owner;
	final View anchor;
	final ConfigurableDialog dialog;
	
	CommentConfirmListener(CycleActionClickListener owner, View anchor, ConfigurableDialog dialog) {
		this.owner = owner;
		this.anchor = anchor;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		if (owner.owner.actionListener != null) {
			owner.owner.actionListener.onCommentAction(anchor, owner.owner.item, owner.owner.item.createCode, "");
		}
		dialog.dismiss();
	}
}
