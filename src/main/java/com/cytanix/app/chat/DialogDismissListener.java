/*
 * Cancel handler for the URL send dialog in ChatUrlSelectGroupActivity. It only dismisses the
 * dialog, so the activity stays open and another group can be picked.
 */
package com.cytanix.app.chat;

import android.view.View;

import com.cytanix.app.chat.dialog.UrlSendDialog;

/**
 * 分享URL对话框的取消点击事件
 */
class DialogDismissListener implements View.OnClickListener {
	
	final ChatUrlSelectGroupActivity activity;
	
	final UrlSendDialog dialog;
	
	DialogDismissListener(ChatUrlSelectGroupActivity activity, UrlSendDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
	
}
