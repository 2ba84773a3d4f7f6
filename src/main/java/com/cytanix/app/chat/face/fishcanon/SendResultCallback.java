/*
 * Turns the result code of a send request into a toast: 0 succeeds, 517, 518 and 542 get their own
 * messages, and every other code, including 65637, gets the generic failure.
 */
package com.cytanix.app.chat.face.fishcanon;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class SendResultCallback extends EngineCallback {

	final FishDictionaryPanel host;

	SendResultCallback(FishDictionaryPanel panel) {
		host = panel;
	}

	@Override
	public void callbackProcess(int funcode, CytanixMap result) {
		switch (funcode) {
		case 0:
			ToastUtil.toast("送鱼成功");
			break;
		case 517:
			ToastUtil.toast("输入的鱼克数错误");
			break;
		case 518:
			ToastUtil.toast("请选择送鱼的对象");
			break;
		case 542:
			ToastUtil.toast("您的剩余鱼数已不足");
			break;
		default:
			ToastUtil.toast("送鱼失败");
			break;
		}
	}
}
