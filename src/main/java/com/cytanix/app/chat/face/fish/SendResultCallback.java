/*
 * Reports the outcome of a broadcast or rich fish send. Codes 0 and 518 pass without a message,
 * 517 and 542 each have their own toast, and any other code shows a general failure toast.
 */
package com.cytanix.app.chat.face.fish;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/** 发送广播鱼/土豪鱼的结果处理 */
class SendResultCallback extends EngineCallback {

	final FishFacePanel panel;
	
	SendResultCallback(FishFacePanel panel) {
		this.panel = panel;
	}
	
	@Override
	public void callbackProcess(int returnCode, CytanixMap cytanixMap) {
		switch (returnCode) {
			case 0:
			case 518:
				break;
			case 517:
				ToastUtil.toast("输入的鱼克数错误");
				break;
			case 542:
				ToastUtil.toast("鱼数不足");
				break;
			default:
				ToastUtil.toast("发送广播鱼失败");
				break;
		}
	}
};
