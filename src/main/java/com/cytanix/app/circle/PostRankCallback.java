/*
 * Logs the status word in hex with the result map for posted rank messages, under the same tag and
 * text as CatchResultCallback, and takes no further action.
 */
package com.cytanix.app.circle;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.debug.DebugUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class PostRankCallback extends EngineCallback {
	final CircleRankOperation owner;

	PostRankCallback(CircleRankOperation host) {
		this.owner = host;
	}

	@Override
	public void callbackProcess(int statusWord, CytanixMap resultMap) {
		DebugUtil.printd("BaseRankOperation", "postRankMsg, statusWord:" + Integer.toHexString(statusWord) + ", resultMap:" + resultMap);
	}
}
