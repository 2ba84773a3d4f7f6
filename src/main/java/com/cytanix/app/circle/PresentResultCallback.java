/*
 * Turns the reply to a fish send into a toast. Status 0 and three known error codes each get their
 * own message, and any other code gets a generic failure message.
 */
package com.cytanix.app.circle;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class PresentResultCallback extends EngineCallback {

	final PresentFishDialog dialog;
	
	PresentResultCallback(PresentFishDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void callbackProcess(int statusCode, CytanixMap resultMap) {
		switch (statusCode) {
		case 0:
			ToastUtil.toast("送鱼成功");
			break;
		case 542:
			ToastUtil.toast("您的剩余鱼数已不足");
			break;
		case 517:
			ToastUtil.toast("输入的鱼克数错误");
			break;
		case 518:
			ToastUtil.toast("请选择送鱼的对象");
			break;
		default:
			ToastUtil.toast("送鱼失败");
			break;
		}
	}
}
