/*
 * Only logs the engine's status word, in hex, and the result map under the BaseRankOperation tag;
 * the host it holds is never read.
 */
package com.cytanix.app.circle;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.debug.DebugUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class LogResultCallback extends EngineCallback {

	final CircleRankOperation host;
	
	LogResultCallback(CircleRankOperation host) {
		this.host = host;
	}
	
	@Override
	public void callbackProcess(int statusWord, CytanixMap resultMap) {
		DebugUtil.printd("BaseRankOperation", "postUrlMsg, statusWord:" + Integer.toHexString(statusWord) + ", resultMap:" + resultMap);
	}
}
