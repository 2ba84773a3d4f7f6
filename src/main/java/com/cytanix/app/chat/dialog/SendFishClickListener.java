/*
 * Checks the typed gram count before sending fish: empty or unparsable text asks for a count, a
 * value above the limit or below the dialog's minimum shows the matching message, and only a
 * passing value closes the input and calls sendShoot.
 */
package com.cytanix.app.chat.dialog;

import android.view.View;

import cn.cytanix.nemo.util.ToastUtil;

class SendFishClickListener implements View.OnClickListener {

	final FishCanonDialog owner;

	SendFishClickListener(FishCanonDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		String fish = owner.inputDialog.getInputText();
		if (fish.length() > 0) {
			// 不能大于可赠送鱼克总数
			int f;
			try {
				f = Integer.parseInt(fish);
			} catch (NumberFormatException e) {
				ToastUtil.toast("请输入克数");
				return;
			}
			// A non-positive maximum falls back to 10000: with grams 0, input 12000 is rejected as
			// too large.
			int grams = owner.grams > 0 ? owner.grams : 10000;
			if (f > grams) {
				ToastUtil.toast("输入鱼克数过大");
				return;
			}

			// 不可小于默认的赠送内容
			if (f < owner.defaultGrams) {
				ToastUtil.toast("最少需" + owner.defaultGrams + "克鱼");
				return;
			}

			owner.inputDialog.dismiss();
			owner.sendShoot(owner.selectedFishId, f);
		} else
			ToastUtil.toast("请输入克数");
	}
}
