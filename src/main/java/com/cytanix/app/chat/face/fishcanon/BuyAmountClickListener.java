/*
 * Validates the weight typed into the panel's input dialog and, if it passes, dismisses the dialog
 * and submits a share of host.fishCode with that weight.
 */
package com.cytanix.app.chat.face.fishcanon;

import android.view.View;

import cn.cytanix.nemo.util.ToastUtil;

class BuyAmountClickListener implements View.OnClickListener {

	final FishDictionaryPanel host;
	
	BuyAmountClickListener(FishDictionaryPanel panel) {
		host = panel;
	}

	@Override
	public void onClick(View v) {
		String weightStr = host.inputDialog.getInputText();
		int weight;
		if (weightStr.length() > 0) {
			// The watcher limits input to five characters, which fits in an int; a non-digit is
			// refused here.
			try {
				weight = Integer.parseInt(weightStr);
			} catch (NumberFormatException e) {
				ToastUtil.toast("输入鱼克数过大");
				return;
			}

			// The upper bound is refreshFlag when it is positive, else 10000; e.g. with
			// refreshFlag 0 and shareLimit 50, 20000 and 30 are rejected and 100 is submitted.
			int maximum = host.refreshFlag > 0 ? host.refreshFlag : 10000;
			if (weight > maximum) {
				ToastUtil.toast("输入鱼克数过大");
				return;
			}

			if (weight < host.shareLimit) {
				ToastUtil.toast("最少需" + host.shareLimit + "克鱼");
				return;
			}
		} else {
			// Empty input falls back to 10 and skips both range checks.
			weight = 10;
		}

		host.inputDialog.dismiss();
		host.submitShare(host.fishCode, weight);
	}
}
