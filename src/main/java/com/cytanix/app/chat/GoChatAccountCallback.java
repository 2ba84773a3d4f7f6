/*
 * Engine callback that opens the chat for the current application account once the request returns
 * code 0; any other code is passed to a toast and nothing opens.
 */
package com.cytanix.app.chat;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class GoChatAccountCallback extends EngineCallback {
	
	final ChatSelectModel model;
	
	GoChatAccountCallback(ChatSelectModel chatModel) {
		this.model = chatModel;
	}

	@Override
	public void callbackProcess(int method, CytanixMap results) {
		if (method != 0) {
			ToastUtil.toast("", method);
			return;
		}
		model.go2ChatActivity(BaseApp.getApplication().getAccountCode());
	}
	
}
