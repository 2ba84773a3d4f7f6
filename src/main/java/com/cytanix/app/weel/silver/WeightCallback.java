/*
 * Handles the detail page's weight reply. It stores the value under key 788 in weightGrams and
 * shows it with a g suffix, or toasts the state code on failure.
 */
package com.cytanix.app.weel.silver;

import android.widget.TextView;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * 获取银鱼克数
 */
class WeightCallback extends EngineCallback {

	private final WeelSilverDetailActivity activity;
	private final TextView view;

	WeightCallback(WeelSilverDetailActivity activity, TextView view) {
		this.activity = activity;
		this.view = view;
	}

	@Override
	public void callbackProcess(int stateCode, CytanixMap data) {
		if (stateCode == 0 && data != null) {
			// Shown as it is, without the division by 1000 that the main list applies.
			activity.weightGrams = (int) data.getLong(788);
			view.setText(activity.weightGrams + "g");
		} else {
			activity.toast("获取咸鱼克数失败", stateCode);
		}
	}
}
