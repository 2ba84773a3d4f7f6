/*
 * Turns the send fish result code into a toast: 0 reports success, 517, 518 and 542 each have
 * their own message, and any other code reports failure.
 */
package com.cytanix.app.chat.dialog;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class SendFishResultCallback extends EngineCallback{
	
	final FishCanonDialog owner;
	
	SendFishResultCallback(FishCanonDialog owner) {
		this.owner = owner;
	}

	@Override
	public void callbackProcess(int what, CytanixMap param) {
		switch (what) {
		case 517:
			ToastUtil.toast("输入的鱼克数错误");
			break;
		case 518:
			ToastUtil.toast("请选择送鱼的对象");
			break;
		case 542:
			ToastUtil.toast("您的剩余鱼数已不足");
			break;

		case 0:
			ToastUtil.toast("送鱼成功");
			break;

		default:
			ToastUtil.toast("送鱼失败");
			break;
		}
	}
}
