/*
 * Engine callback for MessageSender.sendRecall; every result code, success included, is handed to
 * ToastUtil.toast with no text.
 */
package com.cytanix.app.chat.message;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/** 撤回 */
class RecallCallback extends EngineCallback{

	final MessageSender owner;

	RecallCallback(MessageSender owner){
		
		this.owner = owner;
		
	}

	@Override
	public void callbackProcess(int resultCode, CytanixMap fishResult){
		
		ToastUtil.toast(null, resultCode);
		
	}

}
