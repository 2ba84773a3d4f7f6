/*
 * Confirm button for mode 2. Layout 21 sends one touch and saves the checkbox flag, while layouts
 * 22 and 23 validate the typed count before sending it. Any path not stopped by a toast reports
 * null to the result listener and closes the dialog before the engine reply arrives.
 */
package com.cytanix.app.gift.util;

import android.view.View;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.ToastUtil;

/** 摸鱼界面确定按钮监听 */
class TouchConfirmListener implements View.OnClickListener {

	final GiftDialog dialog; 
	
	TouchConfirmListener(GiftDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		if (dialog.layoutType == 21) {
			dialog.touch(1);
			dialog.saveTouch(dialog.touchedAccount);
		} else if (dialog.layoutType == 22 || dialog.layoutType == 23) {
			String input = dialog.inputView.getText().toString().trim();
			if (DataUtil.isEmpty(input)) {
				ToastUtil.toast("\u8bf7\u8f93\u5165\u629a\u6478\u6b21\u6570");
				return;
			}
			// An empty input was rejected above; text that is not a number counts as over the limit.
			int count;
			try {
				count = Integer.parseInt(input);
			} catch (NumberFormatException e) {
				count = Integer.MAX_VALUE;
			}
			// Example: 1000 is accepted, while 1001 or "abc" shows the limit toast and keeps the
			// dialog open.
			if (count > 1000) {
				ToastUtil.toast("\u629a\u6478\u6b21\u6570\u4e0d\u53ef\u8d85\u8fc71000\u6b21");
				return;
			}
			if (dialog.layoutType == 23) {// 魔法值摸鱼
				// Parsing here succeeds because non-numeric text was already stopped by the limit
				// check.
				dialog.submitTouch(Integer.valueOf(input), 2);
			} else {
				dialog.touch(Integer.valueOf(input));
			}
		}
		dialog.resultListener.onResult(null);
		dialog.dismiss();
	}
	
}
