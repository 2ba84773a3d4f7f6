/*
 * Logs the result of an unread-mark request and can set a first-load flag in the account's shared
 * preferences.
 */
package com.cytanix.app.circle.circlerank;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.debug.DebugUtil;
import cn.cytanix.nemo.util.sharepreference.AccountSPUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class RankMarkCallback extends EngineCallback {

	final CycleRequest operation;
	final int cycleType;
	
	RankMarkCallback(CycleRequest operation, int cycleType) {
		this.operation = operation;
		this.cycleType = cycleType;
	}
	
	@Override
	public void callbackProcess(int statusWord, CytanixMap resultMap) {
		DebugUtil.printd("RankOperation", "getRankMark, statusWord:" + Integer.toHexString(statusWord) + ", resultMap:"+resultMap);
        // The flag is set only when the status word is 0 and the request was made for cycle type
        // 0.
        if (statusWord == 0 && 0 == cycleType) {
            AccountSPUtil.putBoolean("circleRankFirstLoad", true);
        }
	}

}
