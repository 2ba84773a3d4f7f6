/*
 * Handles the engine reply to the request sent by GiftSystemAdapter.sendGift. On result 0 with a
 * non-null param, it parses the param into a ChatCommonData and passes it to bindGiftItem. A null
 * param, or any non-zero result, only shows a toast.
 */
package com.cytanix.app.chat.item;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.chat.message.ChatCommonData;
import com.cytanix.app.chat.message.ChatMessageHelper;

class GiftEngineCallback extends EngineCallback {
	final GiftSystemAdapter adapter;
	
	GiftEngineCallback(GiftSystemAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void callbackProcess(int result, CytanixMap param) {
		if (result == 0) {
			if (param != null) {
				ChatCommonData dm = ChatMessageHelper.parseChatParamToChat(param);
				adapter.bindGiftItem(dm); 
			} else {
				ToastUtil.toast("数据异常");
			}
		} else {
			ToastUtil.toast("数据异常", result);
		}
	}
}
