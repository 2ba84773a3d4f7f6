/*
 * Confirm handler for the reply hint dialog: it stores the dialog's checkbox as the "no comment
 * hint" preference, hands the prepared reply to the adapter's callback, then closes the dialog.
 */
package com.cytanix.app.circle.circletide.comment;

import android.view.View;

import cn.cytanix.nemo.util.sharepreference.CircleTideSp;

import com.cytanix.app.circle.circletide.model.TideComment;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;

/**
 * {生活圈}评论回复提示弹窗的确认监听器（点击回复某用户行为）
 *
 */
class CommentConfirmListener implements View.OnClickListener {
	final CommentClickListener owner;
	final CircleTideSp sp;
	final ConfigurableDialog dialog;
	/**
	 * The reply built by CommentClickListener, not the tapped comment itself.
	 */
	final TideComment comment;
	
	CommentConfirmListener(CommentClickListener owner, CircleTideSp sp, ConfigurableDialog dialog, TideComment comment) {
		this.owner = owner;
		this.sp = sp;
		this.dialog = dialog;
		this.comment = comment;
	}

	@Override
	public void onClick(View v) {
		// Writing the flag first means later taps on other users' comments skip the dialog when
		// the box was checked.
		sp.setNoCommentHint(dialog.isChecked());
		
		if (owner.adapter.callback != null) {
			owner.adapter.callback.onReplySelected(comment);
		}
		dialog.dismiss();
	}
}
