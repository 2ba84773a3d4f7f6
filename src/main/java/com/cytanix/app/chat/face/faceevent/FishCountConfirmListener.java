/*
 * OK handler of the fish-count dialog. It reads the typed count and shows a prompt toast for empty
 * or non-numeric input. It rejects counts of 10000 or more, and otherwise closes the dialog and
 * toasts the count.
 */
package com.cytanix.app.chat.face.faceevent;

import android.view.View;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.ToastUtil;

import com.cytanix.app.chat.dialog.ChatActionDialog;

/**
 * 鱼克点击的确认事件
 *
 */
class FishCountConfirmListener implements View.OnClickListener {
	final FishCountHandler handler;
	final ChatActionDialog dialog;
	
	FishCountConfirmListener(FishCountHandler handler, ChatActionDialog dialog) {
		this.handler = handler;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// 获取输入内容
		String price = dialog.getInputText();
		if (DataUtil.isEmpty(price)) {
			ToastUtil.toast("请输入鱼克数");
		} else {
			// Input that is not digits only asks for the count again.
			int count;
			try {
				count = Integer.parseInt(price);
			} catch (NumberFormatException e) {
				ToastUtil.toast("请输入鱼克数");
				return;
			}
			// Example: 9999 closes the dialog with a toast reading 9999 followed by the unit;
			// 10000 keeps the dialog open and shows the too-large toast.
			if (count >= 10000) {
				ToastUtil.toast("输入鱼克数过大");
			} else {
				dialog.dismiss();
				ToastUtil.toast(count + "克");
			}
		}
	}
}
