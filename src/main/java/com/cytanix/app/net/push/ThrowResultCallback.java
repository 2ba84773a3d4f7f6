/*
 * Reports the result of a push. On success it shows a toast, then opens a PushSuccessDialog with
 * the total weight and the shared pushData. Code 1414 reports that the group was not found, and
 * other codes show a toast with the code.
 */
package com.cytanix.app.net.push;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.net.dialog.PushSuccessDialog;

/**
 * 投放结果
 *
 */
class ThrowResultCallback extends EngineCallback {
	
    final FishNetPushBaseActivity activity;
    final long fishCount;
    final long unitWeight;
	
	ThrowResultCallback(FishNetPushBaseActivity activity, long fishCount, long unitWeight) {
		this.activity = activity;
		this.fishCount = fishCount;
		this.unitWeight = unitWeight;
	}

	@Override
	public void callbackProcess(int code, CytanixMap content) {
		if (code == 0) {
			activity.toast("投放成功");
			// The total is count times unit weight, cast to int; 30 fish of 5 each give 150.
			int weight = (int) (fishCount * unitWeight);
			new PushSuccessDialog(activity, weight, 100, activity.pushData).show();
		} else if (code == 1414) {
			activity.toast("投放失败,找不到该群号");
		} else {
			activity.toast("投放失败", code);
		}
	}

}
