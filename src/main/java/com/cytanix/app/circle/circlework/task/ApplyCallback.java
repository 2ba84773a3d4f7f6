/*
 * Completes a task application in TaskApplyActivity. Zero toasts success and closes the screen,
 * and 537 gets its own message. Any other code shows a failure with the code and keeps the screen
 * open.
 */
package com.cytanix.app.circle.circlework.task;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class ApplyCallback extends EngineCallback {

	final TaskApplyActivity activity;

	ApplyCallback(TaskApplyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int result, CytanixMap data) {
		if (result == 0) {
			activity.toast("申请成功");
			activity.finish();
		} else if (result == 537) {
			activity.toast( "消息类型不合法");
		} else {
			activity.toast("申请失败", result);
		}
	}

}
