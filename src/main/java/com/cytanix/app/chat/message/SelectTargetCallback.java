/*
 * Engine callback for MessageSender.sendSelectTargetQuery; only a non-zero result code is shown,
 * through ToastUtil.toast with a fixed failure text.
 */
package com.cytanix.app.chat.message;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/** 选通 */
class SelectTargetCallback extends EngineCallback{

	final MessageSender owner;

	SelectTargetCallback(MessageSender owner){
		
		this.owner = owner;
		
	}

	@Override
	public void callbackProcess(int resultCode, CytanixMap fishResult){
		
		if (resultCode != 0) {
			ToastUtil.toast("获取SelectTarget纪录失败", resultCode);
		}
		
	}

}
