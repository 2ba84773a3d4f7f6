/*
 * Handles the engine reply to postRankMsg: it logs the status word in hex with the result map, and
 * only for data type 1 turns a nonzero status into a toast chosen by its code; other data types
 * are only logged.
 */
package com.cytanix.app.circle;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.debug.DebugUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class CatchResultCallback extends EngineCallback{
	
	/**
	 * Data type given to postRankMsg; only the value 1 enables the failure toasts.
	 */
	final int dataType;
	final CircleRankOperation owner;
	
	CatchResultCallback(CircleRankOperation host, int dataType) {
		this.owner = host;
		this.dataType = dataType;
	}

	@Override
	public void callbackProcess(int statusWord, CytanixMap resultMap) {
		
		// The status is logged in hex, so a status of 555 shows as 22b.
		DebugUtil.printd("BaseRankOperation", "postRankMsg, statusWord:" + Integer.toHexString(statusWord) + ", resultMap:" + resultMap);
		
		// A zero status shows nothing; 555, 538, 539 and 542 each get their own message, and any
		// other nonzero code, such as 540, falls through to the last toast.
		if (dataType == 1 && statusWord != 0) {
			if (statusWord == 555) {
				ToastUtil.toast("\u9c7c\u5d3d\u5df2\u517b\u6210\u3001\u5f03\u517b\u6216\u4e0b\u67b6");
			} else if (statusWord == 538) {
				ToastUtil.toast("\u4e0d\u80fd\u629a\u6478\u81ea\u5df1\u7684\u9c7c\u5d3d");
			} else if (statusWord == 539) {
				ToastUtil.toast("\u629a\u6478\u6b21\u6570\u8d85\u8fc7\u6700\u5927\u6b21\u6570");
			} else if (statusWord == 542) {
				ToastUtil.toast("\u9c7c\u6570\u4e0d\u591f");
			} else {
				ToastUtil.toast("\u6478\u5d3d\u5931\u8d25");
			}
		}
	}
}
