/*
 * Checks the dialog input when the user confirms and chooses how to send. Broadcast and rich fish
 * need a count of at least 1 and cost 10 or 20 per fish. If maxCount is known, the count is
 * checked here and a payment dialog opens; otherwise SendPriceCallback does both after a fresh
 * query. Award fish default to 10 people, allow at most 99, and are sent without payment.
 */
package com.cytanix.app.chat.face.fish;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.ToastUtil;

import com.cytanix.app.chat.dialog.ChatActionDialog;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class SendConfirmListener implements View.OnClickListener {

	final FishFacePanel panel;
	final ChatActionDialog dialog;
	
	SendConfirmListener(FishFacePanel panel, ChatActionDialog dialog) {
		this.panel = panel;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		String name = dialog.getInputText();
		String fishCount = dialog.getInputTwoText();
		if (DataUtil.isNotEmpty(fishCount)) {//不为空
			panel.count = Long.parseLong(fishCount);
		} else {
			// An empty field gives 0, which blocks broadcast and rich sends and means the default
			// of 10 for award fish.
			panel.count = 0;
		}
		if (panel.fishType == FishFacePanel.TYPE_BROADCAST || panel.fishType == FishFacePanel.TYPE_RICH) {
			if (panel.count < 1) {
				ToastUtil.toast("请输入条数");
				return;
			}
			//一条广播鱼10克
			long amount = 0;
			if (panel.fishType == FishFacePanel.TYPE_BROADCAST) {
				// Example: 5 broadcast fish cost 50 and 5 rich fish cost 100.
				amount = panel.count*10;
			} else if (panel.fishType == FishFacePanel.TYPE_RICH) {
				amount = panel.count * 20;//一条土豪鱼20克
			} else {
				amount = panel.count * 10;
			}
			
			if (panel.maxCount > 0) {
				if (panel.count > panel.maxCount) {
					ToastUtil.toast("输入条数过大");
					return;
				} else {
					dialog.dismiss();
					String str = "" + amount;
					SpannableString ss = new SpannableString("发送此信息需支付" + str + "克鱼");
					ss.setSpan(new ForegroundColorSpan(0xffff0000), "发送此信息需支付".length(), "发送此信息需支付".length() + str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					ConfigurableDialog payDialog = new ConfigurableDialog(panel.activity, 1);
					payDialog.setHint(ss);
					payDialog.setOkClickListener(new PayConfirmListener(this, payDialog, name, amount));
				}
				// Returns after the limit check whether or not the payment dialog opened, so
				// checkBalanceThenSend runs only while maxCount is still 0.
				return;
			} else {
				panel.checkBalanceThenSend(name, amount, panel.count, dialog);
			}
			return;
		}
		if (panel.fishType == FishFacePanel.TYPE_AWARD) {
			if (panel.count < 1) {
				// Example: empty or 0 becomes 10, 100 is rejected, and 99 is sent.
				panel.count = 10;
			} else if (panel.count > 99) {
				ToastUtil.toast("最大输入人数为99");
				return;
			}
			dialog.dismiss();
			panel.sendFishMessage(name, panel.count);
			return;
		}
	}
}
