/*
 * Validates the amount typed into the feed dialog. An amount from 1 to 10000 inclusive goes to the
 * callback, after which the dialog closes; any other input only shows a toast and leaves the
 * dialog open.
 */
package cn.cytanix.fishbowl.c;

import android.text.TextUtils;
import android.view.View;

import cn.cytanix.nemo.util.ToastUtil;

/** 
 * 确定按钮点击监听器
 */
class ConfirmClickListener implements View.OnClickListener {

	final FeedDialog dialog;
	final AmountSelectListener callback;

	ConfirmClickListener(FeedDialog dialog, AmountSelectListener callback) {
		this.dialog = dialog;
		this.callback = callback;
	}

	@Override
	public void onClick(View v) {
		String amountStr = dialog.inputField.getText().toString();
		if (TextUtils.isEmpty(amountStr)) {
			ToastUtil.toast("输入不能为空");
		} else {
			// Non-numeric or out-of-int-range text throws NumberFormatException here and is
			// reported with a toast; only empty text is checked first.
			int amount;
			try {
				amount = Integer.valueOf(amountStr);
			} catch (NumberFormatException e) {
				ToastUtil.toast("请输入有效的鱼克数");
				return;
			}
			// For example, 0 or -5 is rejected, 10000 passes and 10001 is rejected.
			if (amount < 1) {
				ToastUtil.toast("鱼克数必须大于0");
			} else if (amount > 10000) {
				ToastUtil.toast("送鱼最大克数为10000g");
			} else {
				// The keyboard is hidden before dismissing, while the focused view still exists.
				dialog.hideKeyboard();
				callback.onAmountSelected(amount);
				dialog.dismiss();
			}
		}
	}
}
