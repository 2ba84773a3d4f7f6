/*
 * Engine callback for MessageSender.sendMentionMessage; every result code, zero included, is
 * handed to ToastUtil.toast with no text.
 */
package com.cytanix.app.chat.message;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/** 转发 */
class ForwardCallback  extends EngineCallback{

	final MessageSender owner;

	ForwardCallback(MessageSender owner){
		
		this.owner = owner;
		
	}

	@Override
	public void callbackProcess(int resultCode, CytanixMap fishResult){

		ToastUtil.toast(null, resultCode);
		
	}

}
