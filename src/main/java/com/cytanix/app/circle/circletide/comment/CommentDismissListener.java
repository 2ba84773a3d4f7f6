/*
 * Dismiss handler for the reply hint dialog that writes the dialog's checkbox state to the "no
 * comment hint" preference, so the choice is kept even when the dialog is closed without
 * confirming.
 */
package com.cytanix.app.circle.circletide.comment;

import android.content.DialogInterface;

import cn.cytanix.nemo.util.sharepreference.CircleTideSp;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;

/**
 * {生活圈}评论回复提示弹窗的关闭监听器（保存不再提示的选择）
 *
 */
class CommentDismissListener implements DialogInterface.OnDismissListener {
	final CommentClickListener owner;
	final CircleTideSp sp;
	final ConfigurableDialog dialog;
	
	CommentDismissListener(CommentClickListener owner, CircleTideSp sp, ConfigurableDialog dialog) {
		this.owner = owner;
		this.sp = sp;
		this.dialog = dialog;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		// Reads the checkbox from the stored ConfigurableDialog field, not from the
		// DialogInterface parameter.
		sp.setNoCommentHint(this.dialog.isChecked());
	}
}
