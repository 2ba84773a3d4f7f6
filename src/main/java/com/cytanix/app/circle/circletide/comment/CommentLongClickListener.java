/*
 * Long-press handler for a comment row that opens the adapter's menu, offering delete only on the
 * viewer's own comment.
 */
package com.cytanix.app.circle.circletide.comment;

import android.view.View;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.circletide.model.TideComment;

/**
 * {生活圈}评论长按监听器
 *
 */
class CommentLongClickListener implements View.OnLongClickListener {
	final CommentListAdapter adapter;

	public CommentLongClickListener(CommentListAdapter adapter, TideComment comment) {
		this.adapter = adapter;
		this.comment = comment;
	}

	private TideComment comment;

	@Override
	public boolean onLongClick(View v) {
		long myCode = CytanixApp.getInstance().getAccountCode();
		// Own comments get type 1, which includes delete; subtypes 256 and 512 are forced to type
		// 0 whoever sent them.
		int type = comment.senderCode == myCode ? 1 : 0;
		if (comment.subType == 256 || comment.subType == 512) {
			type = 0;
		}
		adapter.showMenu(type, comment);
		// Returning true consumes the long press, so the row's click listener does not also fire.
		return true;
	}

}
