/*
 * Long-press handler for a comment row: it picks a menu mode from the comment's sender and flags
 * and asks its CommentItem to show that menu.
 */
package com.cytanix.app.circle.circletide.detail.item;

import android.view.View;

import com.cytanix.app.CytanixApp;

class CommentLongClickListener implements View.OnLongClickListener {
	final CommentItem owner;
	
	CommentLongClickListener(CommentItem owner) {
		this.owner = owner;
	}
	
	@Override
	public boolean onLongClick(View v) {
		// mode 1 only for the user's own comments, never for flags 256 or 512
		int mode = owner.comment.senderCode == CytanixApp.getInstance().getAccountCode() ? 1 : 0;
		if (owner.comment.flags == 256 || owner.comment.flags == 512) {
			mode = 0;
		}
		owner.showMenu(mode, owner.comment);
		// Returning true consumes the long press, so no ordinary click fires after it.
		return true;
	}
}
