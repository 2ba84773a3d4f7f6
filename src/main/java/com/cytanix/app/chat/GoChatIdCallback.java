/*
 * Engine callback that opens the chat for the id captured at construction when the result code is
 * 0. Other codes only produce a toast.
 */
package com.cytanix.app.chat;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class GoChatIdCallback extends EngineCallback {
	
	final ChatSelectModel model;
	/**
	 * Comes from the constructor's accountId argument.
	 */
	final long chatId;
	
	GoChatIdCallback(ChatSelectModel chatModel, long accountId) {
		this.model = chatModel;
		this.chatId = accountId;
	}

	@Override
	public void callbackProcess(int method, CytanixMap results) {
		if (method != 0) {
			ToastUtil.toast("", method);
			return;
		}
		model.go2ChatActivity(chatId);
	}
	
}
