/*
 * Turns failure statuses of the fish-confirm request into toasts: 517 missing message code, 522
 * message not found, 532 condition not met, 527 already read, and 564 expired so no fish can be
 * claimed.
 */
package com.cytanix.app.circle.circlehook;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.debug.DebugUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class ReceiveFishCallback extends EngineCallback {
	
	final HookRankOperation operation;
	
	ReceiveFishCallback(HookRankOperation operation) {
		this.operation = operation;
	}
	
	@Override
	public void callbackProcess(int statusWord, CytanixMap resultMap) {
		DebugUtil.printd("HookRankOperation", "postRankMsg, statusWord:" + Integer.toHexString(statusWord) + ", resultMap:" + resultMap);
		// Any other status, success included, produces only the log line.
		if (statusWord == 517) {
			ToastUtil.toast("没有带消息编码");
		} else if (statusWord == 522) {
			ToastUtil.toast("找不到该消息");
		} else if (statusWord == 532) {
			ToastUtil.toast("条件不满足");
		} else if (statusWord == 527) {
			ToastUtil.toast("之前已经阅读过");
		} else if (statusWord == 564) {
			ToastUtil.toast("已过期，不能领鱼");
		}
	}
	
}
