/*
 * Result callback for a fish send: code 0 shows nothing, and every other code, including 517 and
 * 518, shows the same send-failed toast.
 */
package com.cytanix.app.chat.face.fish;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * 发送失败的提示
 *
 */
class SendFailCallback extends EngineCallback {
	final FishFacePanel owner;


	SendFailCallback(FishFacePanel owner) {
		this.owner = owner;
	}

	@Override
	public void callbackProcess(int code, CytanixMap cytanixMap) {
		switch (code) {
		case 0:
			break;

		case 517:
			ToastUtil.toast("发送失败");
			break;
		case 518:
			ToastUtil.toast("发送失败");
			break;
		default:
			ToastUtil.toast("发送失败");
			break;
		}
	}
}
