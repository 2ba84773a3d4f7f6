/*
 * Receives the reply to the automatic reset sent by LoadForbidChatCallback and ignores it, because
 * the activity state was cleared before that request was sent.
 */
package com.cytanix.app.group.detail;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class ForbidChatResetCallback extends EngineCallback {
	
	final LoadForbidChatCallback loadCallback;
	
	ForbidChatResetCallback(LoadForbidChatCallback loadCallback){
		this.loadCallback = loadCallback;
	}

	@Override
	public void callbackProcess(int flag, CytanixMap resp) {}
}
