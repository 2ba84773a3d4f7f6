/*
 * Receives the rank-load result and only writes the status word, in hexadecimal, and the result
 * map to the debug log.
 */
package com.cytanix.app.circle.circlehook;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.debug.DebugUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class LoadRankCallback extends EngineCallback {
	
	final HookRankOperation operation;
	
	LoadRankCallback(HookRankOperation operation) {
		this.operation = operation;
	}
	
	@Override
	public void callbackProcess(int statusWord, CytanixMap resultMap) {
		DebugUtil.printd("HookRankOperation", "loadRankMsg, statusWord:" + Integer.toHexString(statusWord) + ", resultMap:" + resultMap);
	}

}
