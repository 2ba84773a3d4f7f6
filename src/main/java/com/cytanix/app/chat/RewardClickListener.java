/*
 * Checks the award amount typed into the action dialog. If it is between 10 and 10000, that dialog
 * is replaced by a confirmation dialog whose OK button passes the amount to ConfirmClickListener.
 */
package com.cytanix.app.chat;

import android.view.View;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.ToastUtil;

import com.cytanix.app.chat.dialog.ChatActionDialog;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;

import java.util.ArrayList;

class RewardClickListener implements View.OnClickListener {
	
	final ChatAwardMemberFragment chatModel;
	final ChatActionDialog dialog;
	final ArrayList memberList;
	
	RewardClickListener(ChatAwardMemberFragment chatModel, ChatActionDialog dialog, ArrayList members) {
		this.chatModel = chatModel;
		this.dialog = dialog;
		this.memberList = members;
	}
	
	@Override
	public void onClick(View v) {
		String input = dialog.getInputText();
		long award;
		// Empty input counts as 10, the lowest amount that passes the checks below.
		if (DataUtil.isNotEmpty(input)) {
			award = Long.parseLong(input);
		} else {
			award = 10;
		}
		if (award < 10) {
			ToastUtil.toast("单条颁奖鱼不能少于10g");
		} else if (award > 10000) {
			ToastUtil.toast("单条颁奖鱼不能高于10000g");
		} else {
			dialog.dismiss();
			ConfigurableDialog confirmDialog = new ConfigurableDialog(chatModel.activity, 1);
			int memberSize = memberList.size();
			// The hint includes the member count and the total award, e.g. 3 members at 20 each
			// gives 3 and 60.
			confirmDialog.setHint("" + memberSize + "" + memberSize * award + "");
			confirmDialog.setOkClickListener(new ConfirmClickListener(this, confirmDialog, award));
		}
	}
	
}
