/*
 * Finishes a broadcast or rich send when maxCount was unknown. It reads the limit from the group
 * info reply, stores it on the panel and rejects a count above it. Otherwise it closes the input
 * dialog and shows the payment prompt with the stored price. A failure at any step shows the same
 * generic error toast.
 */
package com.cytanix.app.chat.face.fish;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.chat.dialog.ChatActionDialog;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;

/** 检查最大的上限值，判断是否输入数量大于上限值 */
class SendPriceCallback extends EngineCallback {
	
	final FishFacePanel panel;
	final long count;
	final ChatActionDialog dialog;
	/**
	 * Total price computed by SendConfirmListener and shown in the prompt; message is the
	 * description text.
	 */
	final long price;
	final String message;
	
	SendPriceCallback(FishFacePanel panel, long count, ChatActionDialog dialog, long price, String message) {
		this.panel = panel;
		this.count = count;
		this.dialog = dialog;
		this.price = price;
		this.message = message;
	}
	
	@Override
	public void callbackProcess(int returnCode, CytanixMap cytanixMap) {
		if (returnCode == 0 && cytanixMap != null){
			CytanixMap data = cytanixMap.getCytanixMap(2048);
			if (data != null) {
				long maxCount = data.getLong(669);
				if (maxCount > 0) {
					// Storing the limit lets the next confirm skip this query and check locally.
					panel.maxCount = maxCount;
					// On rejection the input dialog stays open, so the count can be corrected.
					if (count > panel.maxCount) {
						ToastUtil.toast("输入条数过大");
						return;
					}
					
					if (dialog != null) dialog.dismiss();
					String str = "" + price;
					SpannableString ss = new SpannableString("发送此信息需支付" + str + "克鱼");
					// The red span covers only the price digits; for a price of 50, the two
					// characters after the fixed prefix are colored.
					ss.setSpan(new ForegroundColorSpan(0xffff0000), "发送此信息需支付".length(), "发送此信息需支付".length() + str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					ConfigurableDialog payDialog = new ConfigurableDialog(panel.activity, 1);
					payDialog.setHint(ss);
					// The payment dialog's OK handler is given this callback and the dialog.
					payDialog.setOkClickListener(new DictDialogConfirmListener(this, payDialog));
				} else {
					ToastUtil.toast("数据错误");
				}
			} else {
				ToastUtil.toast("数据错误");
			}
		} else {
			ToastUtil.toast("数据错误");
		}
	}
};
