/*
 * Callback for a request made with a selection of chats: any non-zero code is shown in a toast and
 * stops the flow, and success either closes the screen or opens a chat.
 */
package com.cytanix.app.chat;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

class GoChatSelectCallback extends EngineCallback {
	
	final ChatSelectModel model;
	final ArrayList selectedList;
	final int position;
	
	GoChatSelectCallback(ChatSelectModel chatModel, int position, ArrayList selectedList) {
		this.model = chatModel;
		this.position = position;
		this.selectedList = selectedList;
	}

	@Override
	public void callbackProcess(int method, CytanixMap results) {
		
		if (method != 0) {
			ToastUtil.toast("", method);
			return;
		}
		
		// If position is above 1, the screen closes after a toast. Otherwise the long under key 48
		// in the first selected entry names the chat, so the list must not be empty.
		if (position > 1) {
			ToastUtil.toast("");
			model.mActivity.finish();
		} else {
			model.go2ChatActivity(((CytanixMap)selectedList.get(0)).getLong(48));
		}
		
		
		
	}
	
}
