/*
 * Handles a tap on one comment row: a comment from another user starts a reply, while the viewer's
 * own comment opens the adapter's menu. A reply goes straight to the adapter's callback, or it is
 * first routed through a hint dialog. That dialog's confirm and dismiss listeners, also in this
 * package, store the "no hint" preference and finish the reply.
 */
package com.cytanix.app.circle.circletide.comment;

import android.view.View;

import cn.cytanix.nemo.util.sharepreference.CircleTideSp;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.circlerank.comment.RankViewBuilder;
import com.cytanix.app.circle.circletide.model.TideComment;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;

/**
 * {生活圈}评论显示列表的点击事件监听器
 *
 */
class CommentClickListener implements View.OnClickListener {
	/**
	 * Owning adapter; its callback, tide and context are read fresh on every click.
	 */
	final CommentListAdapter adapter;
	/**
	 * Sender's display name as the adapter built it, reused as the reply target's name.
	 */
	final String name;
	final TideComment comment;
	
	CommentClickListener(CommentListAdapter adapter, TideComment comment, String name) {
		this.adapter = adapter;
		this.comment = comment;
		this.name = name;
	}

	@Override
	public void onClick(View v) {
		
		long myCode = CytanixApp.getInstance().getAccountCode();
		
		// This branch needs both a foreign comment and a non-null callback; a foreign comment with
		// a null callback falls through to the menu branch below.
		if (comment.senderCode != myCode && adapter.callback != null) {
			
			final TideComment reply = new TideComment();
			reply.id = comment.id;
			// The reply's sender is the tide's accountCode, and its replyCode points at the tapped
			// comment's sender.
			reply.senderCode = adapter.tide.accountCode;
			reply.replyCode = comment.senderCode;
			reply.replyName = name;
			
			CircleTideSp sp = new CircleTideSp();
			// The hint is skipped when the stored flag says so or when the current account owns
			// the tide.
			if (sp.getNoCommentHint() || adapter.tide.accountCode == CytanixApp.getInstance().getAccountCode()) {
				if (adapter.callback != null) {
					adapter.callback.onReplySelected(reply);
				}
			} else {
				RankViewBuilder builder = new RankViewBuilder();
				final ConfigurableDialog dialog = builder.createHintDialog(adapter.context, 5, 5);
				dialog.setOnDismissListener(new CommentDismissListener(this, sp, dialog));
				dialog.setOkClickListener(new CommentConfirmListener(this, sp, dialog, reply));
			}
		} else {
			// Subtypes 256 and 512 get menu type 0 (copy and cancel only); every other subtype
			// gets type 1, which adds delete.
			if (comment.subType == 256 || comment.subType == 512) {
				adapter.showMenu(0, comment);
			} else {
				adapter.showMenu(1, comment);
			}
		}
	}

}
