/*
 * Confirm handler that sends the shared URL to the chosen group, then closes the dialog and the
 * selection activity.
 */
package com.cytanix.app.chat;

import android.view.View;

import com.cytanix.app.chat.dialog.UrlSendDialog;
import com.cytanix.app.chat.message.MessageSender;

/**
 * 分享URL给群的确认点击事件
 */
class ShareConfirmListener implements View.OnClickListener {
	
	final ChatUrlSelectGroupActivity activity;
	
	final UrlSendDialog dialog;
	
	final long groupId;
	
	ShareConfirmListener(ChatUrlSelectGroupActivity activity, UrlSendDialog dialog, long groupId) {
		this.activity = activity;
		this.dialog = dialog;
		this.groupId = groupId;
	}
	
	@Override
	public void onClick(View v) {
		// Taps are ignored until the dialog has finished loading its preview.
		if(dialog.isLoaded()) {
			// The message carries the group id, the activity's url and the dialog's title,
			// subtitle and extra info. After sending, the dialog is dismissed, a success toast is
			// shown and the activity finishes.
			new MessageSender().sendRichMessage(groupId, 100L, activity.url, dialog.getTitleText(), dialog.getSubtitleText(), dialog.getExtraInfo(), null);
			dialog.dismiss();
			activity.toast("分享成功");
			activity.finish();
		}
	}
	
}
