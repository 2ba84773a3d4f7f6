/*
 * Handles the mark request's result; the cycle type is the list4 value given to getRankMark, which
 * the request itself does not carry.
 */
package com.cytanix.app.circle.circlehook;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.debug.DebugUtil;
import cn.cytanix.nemo.util.sharepreference.AccountSPUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class RankMarkCallback extends EngineCallback {
	
	final HookRankOperation operation;
	final int cycleType;
	
	RankMarkCallback(HookRankOperation operation, int cycleType) {
		this.operation = operation;
		this.cycleType = cycleType;
	}
	
	@Override
	public void callbackProcess(int statusWord, CytanixMap resultMap) {
		DebugUtil.printd("HookRankOperation", "getRankMark, statusWord:" + Integer.toHexString(statusWord) + ", resultMap:" + resultMap);
		// Only success (status 0) with cycle type 5 sets the circleHookFirstLoad account
		// preference to true; nothing here ever resets it.
		if (statusWord == 0) {
			if (cycleType == 5) {
				AccountSPUtil.putBoolean("circleHookFirstLoad", true);
			}
		}
	}

}
