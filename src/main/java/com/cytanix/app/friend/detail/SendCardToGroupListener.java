/*
 * Confirm handler for sending the selected name card to a group. It mirrors the one-friend handler
 * but targets the group id, then closes both the dialog and the card-select activity.
 */
package com.cytanix.app.friend.detail;

import android.view.View;

import cn.cytanix.nemo.util.ToastUtil;

import com.cytanix.app.chat.message.MessageSender;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class SendCardToGroupListener implements View.OnClickListener {
	
	final FriendCardSelectModel model;
	final ConfigurableDialog dialog;
	final long groupId;
	
	SendCardToGroupListener(FriendCardSelectModel model, ConfigurableDialog dialog, long groupId) {
		this.model = model;
		this.dialog = dialog;
		this.groupId = groupId;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		ToastUtil.toast("名片发送到群");
		MessageSender sender = new MessageSender();
		// The same 100 argument and empty text as the friend path are used, with only the target
		// id differing.
		sender.sendTextWithExtra(groupId, 100L, model.mNameCardCode, "", null);
		ToastUtil.toast("发送成功");
		model.mActivity.finish();
	}
}
