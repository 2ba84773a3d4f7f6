/*
 * Turns the engine's result code for a walk into a toast. Two codes mean success, three get their
 * own messages, and every other code gets a failure toast that carries the code.
 */
package com.cytanix.app.gift.util;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class WalkResultCallback extends EngineCallback {
	
	final GiftWalkToDialog dialog;
	
	WalkResultCallback(GiftWalkToDialog wtd) {
		this.dialog = wtd;
	}

	@Override
	public void callbackProcess(int code, CytanixMap result) {
		if (code == 0
				|| code == 65637) {
			// 遛嵬成功
			ToastUtil.toast("遛嵬成功");
		} else if (code == 542) {
			// 缺少渔数
			ToastUtil.toast("鱼数不够", code);
		} else if (code == 527) {
			// 一天只能遛一次嵬
			ToastUtil.toast("一天只能遛一次嵬");
		} else if (code == 523) {
			// 遛嵬太频繁
			ToastUtil.toast("遛嵬太频繁啦，还没到5天不能遛哦！");
		} else {
			// 遛嵬失败
			ToastUtil.toast("遛嵬失败", code);
		}
	}

}
