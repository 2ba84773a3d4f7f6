/*
 * Toasts whether the extra-reward request sent by AwardDialog succeeded, adding the result code on
 * failure. It does not touch the dialog, which the confirm listener has already dismissed.
 */
package com.cytanix.app.circle.circlework.task;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class AwardSubmitCallback extends EngineCallback {

	final AwardDialog dialog;

	AwardSubmitCallback(AwardDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void callbackProcess(int result, CytanixMap data) {
		switch (result) {
		case 0:
			ToastUtil.toast("发放额外奖励成功");
			break;
		default:
			ToastUtil.toast("发放额外奖励失败", result);
			break;
		}
	}

}
