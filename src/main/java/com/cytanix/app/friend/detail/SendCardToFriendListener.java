/*
 * Confirm handler for sending the selected name card to one friend. It closes the dialog, sends
 * the card code as a text with extra to the friend id, passing 100 as the second argument, and
 * then finishes the card-select activity.
 */
package com.cytanix.app.friend.detail;

import android.view.View;

import cn.cytanix.nemo.util.ToastUtil;

import com.cytanix.app.chat.message.MessageSender;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class SendCardToFriendListener implements View.OnClickListener {
	
	final FriendCardSelectModel model;
	final ConfigurableDialog dialog;
	final long friendId;
	
	SendCardToFriendListener(FriendCardSelectModel model, ConfigurableDialog dialog, long friendId) {
		this.model = model;
		this.dialog = dialog;
		this.friendId = friendId;
	}

	@Override
	public void onClick(View v) {
		// The dialog is dismissed before the activity finishes, so it is not left attached to a
		// closing window.
		dialog.dismiss();
		ToastUtil.toast("名片发送到个人");
		MessageSender sender = new MessageSender();
		sender.sendTextWithExtra(friendId, 100L, model.mNameCardCode, "", null);
		ToastUtil.toast("发送成功");
		model.mActivity.finish();
	}
}
