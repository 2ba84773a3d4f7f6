/*
 * Receives the engine's result for ranking load requests and only logs the status word in hex and
 * the result map.
 */
package com.cytanix.app.circle.circlerank;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.debug.DebugUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class LoadRankCallback extends EngineCallback {
	
	final CycleRequest operation;
	
	LoadRankCallback(CycleRequest operation) {
		this.operation = operation;
	}


	@Override
	public void callbackProcess(int statusWord, CytanixMap resultMap) {
		DebugUtil.printd("RankOperation", "loadRankMsg, statusWord:" + Integer.toHexString(statusWord) + ", resultMap:" + resultMap);
	}
}
