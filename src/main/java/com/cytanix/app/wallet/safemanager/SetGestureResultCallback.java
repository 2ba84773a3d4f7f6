/*
 * Handles the reply to saving a new gesture password. It toasts success, the unreachable-system
 * message for code 3072, or a failure, and always finishes the gesture activity.
 */
package com.cytanix.app.wallet.safemanager;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * 设置手势密码回调
 *
 */
class SetGestureResultCallback extends EngineCallback {

	final SetGestureInputListener parent;
	
	SetGestureResultCallback(SetGestureInputListener parent) {
		this.parent = parent;
	}
	
	@Override
	public void callbackProcess(int handlerCode, CytanixMap result) {
		if (handlerCode == 0) {
			parent.activity.toast("设置成功");
		} else if (handlerCode == 3072){
			parent.activity.toast("支付系统暂时无法访问");
		}else {
			parent.activity.toast("设置手势密码失败");
		}
		// The activity finishes on failure too, so a retry means opening the screen again.
		parent.activity.finish();
		
	}
}
