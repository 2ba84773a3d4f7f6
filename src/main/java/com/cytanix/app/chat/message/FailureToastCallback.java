/*
 * Engine callback owned by a MessageSender for requests whose reply payload is never read;
 * resultCode alone decides whether a toast appears.
 */
package com.cytanix.app.chat.message;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * Silent on success; a toast is shown only for non-zero result codes.
 */
class FailureToastCallback extends EngineCallback{

	final MessageSender owner;
	
	FailureToastCallback(MessageSender owner){
		
		this.owner = owner;
		
	}

	@Override
	public void callbackProcess(int resultCode, CytanixMap fishResult){
		
		if (resultCode != 0) {
			ToastUtil.toast(null, resultCode);
		}
		
	}

}
