/*
 * Logs the status word in hex with the result map for setRankBackground and does nothing more, so
 * a failure is never shown to the user.
 */
package com.cytanix.app.circle;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.debug.DebugUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class SetBackgroundCallback extends EngineCallback{
	
	final CircleRankOperation owner;

	SetBackgroundCallback(CircleRankOperation host) {
		this.owner = host;
	}

	@Override
	public void callbackProcess(int statusWord, CytanixMap amap) {
		DebugUtil.printd("BaseRankOperation", "setBackground, statusWord:" + Integer.toHexString(statusWord) + ", resultMap:" + amap);
	}
}
