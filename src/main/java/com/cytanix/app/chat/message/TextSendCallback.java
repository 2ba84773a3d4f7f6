/*
 * Engine callback for MessageSender.sendTextMessage; every result code, success included, is
 * handed to ToastUtil.toast with no text.
 */
package com.cytanix.app.chat.message;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class TextSendCallback extends EngineCallback{

	final MessageSender owner;
	
	TextSendCallback(MessageSender owner){
		
		this.owner = owner;
		
	}

	@Override
	public void callbackProcess(int resultCode, CytanixMap fishResult){
		
		ToastUtil.toast(null, resultCode);
		
	}

}
