/*
 * Handles the result of posting a rank message: logs the status and result map, and for status 542
 * shows a toast saying there are not enough fish and sending failed.
 */
package com.cytanix.app.circle.circlehook;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.debug.DebugUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class PostRankCallback extends EngineCallback {
	
	final HookRankOperation operation;
	
	PostRankCallback(HookRankOperation operation) {
		this.operation = operation;
	}
	
	@Override
	public void callbackProcess(int statusWord, CytanixMap resultMap) {
		DebugUtil.printd("HookRankOperation", "postRankMsg, statusWord:" + Integer.toHexString(statusWord) + ", resultMap:" + resultMap);
		if (statusWord == 542) {
			ToastUtil.toast("鱼数不够，发送失败");
		}
	}

}
