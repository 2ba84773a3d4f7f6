/*
 * Logs the reply to a rank post, with the status in hex, under the BaseRankOperation tag; the
 * owning listener it keeps is never read.
 */
package com.cytanix.app.circle;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.debug.DebugUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class SendResultCallback extends EngineCallback {

	final SendFishClickListener owner;
	
	SendResultCallback(SendFishClickListener owner) {
		this.owner = owner;
	}
	
	@Override
	public void callbackProcess(int statusCode, CytanixMap resultMap) {
		DebugUtil.printd("BaseRankOperation", "postUrlMsg, statusWord:" + Integer.toHexString(statusCode) + ", resultMap:" + resultMap);
	}
}
