/*
 * A zero code toasts success and finishes the edit screen; any other code toasts failure and
 * leaves the screen open.
 */
package com.cytanix.app.circle.circlework.invite;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class ApplyEditSubmitCallback extends EngineCallback {
	
	final CircleWorkApplyEditActivity activity;

	ApplyEditSubmitCallback(CircleWorkApplyEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int resultCode, CytanixMap data) {
		if (resultCode == 0) {
			activity.toast("申请提交成功");
			activity.finish();
		} else {
			activity.toast("申请提交失败");
		}
	}
}
