/*
 * Handles a tap on a comment row. When the comment came from another account and a reply host
 * exists, it builds a reply draft. It then either shows a hint dialog, whose listeners receive the
 * draft and the preference helper, or passes the draft straight to the host's onReplySelected.
 * Otherwise it opens the comment menu, including the delete option unless flags is 256 or 512.
 */
package com.cytanix.app.circle.circletide.detail.item;

import android.view.View;

import cn.cytanix.nemo.util.sharepreference.CircleTideSp;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.circlerank.comment.RankViewBuilder;
import com.cytanix.app.circle.circletide.model.TideComment;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class CommentClickListener implements View.OnClickListener {

	final CommentItem outer;
	final String senderName;

	CommentClickListener(CommentItem outer, String senderName) {
		super();

		this.outer = outer;
		this.senderName = senderName;
	}

	@Override
	public void onClick(View v) {
		if (outer.comment.senderCode != CytanixApp.getInstance().getAccountCode() && outer.host != null) {
			TideComment reply = new TideComment();
			reply.commentId = outer.comment.commentId;
			// The draft's senderCode is the item's time field, which DetailItem.bindData fills
			// from the model's accountCode.
			reply.senderCode = outer.time;
			reply.replyCode = outer.comment.senderCode;
			reply.senderName = senderName;
			
			final CircleTideSp spHelper = new CircleTideSp();
			
			boolean b = spHelper.getNoCommentHint();
			// The hint is skipped once getNoCommentHint returns true, or when time equals the
			// current account.
			if (!b && outer.time != CytanixApp.getInstance().getAccountCode()) {
				/** 五级限权弹出暗示对话框提示 */
				ConfigurableDialog dialog = new RankViewBuilder().createHintDialog(outer.context, 5, 5);
				dialog.setOnDismissListener(new NoCommentHintListener(this, spHelper, dialog));
				dialog.setOkClickListener(new ConfirmClickListener(this, spHelper, dialog, reply));

			} else if (outer.host != null) {
				outer.host.onReplySelected(reply);
			}
			
		} else {
			if (outer.comment.flags == 256 || outer.comment.flags == 512) {
				outer.showMenu(0, outer.comment);
			} else {
				outer.showMenu(1, outer.comment);
			}
		}
	}

}
