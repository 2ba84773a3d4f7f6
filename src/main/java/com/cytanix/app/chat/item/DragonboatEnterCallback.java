/*
 * Receives the engine reply to DragonboatAdapter.requestEnter. On success it parses the reply into
 * chat data and opens the enter dialog; otherwise it shows an error toast.
 */
package com.cytanix.app.chat.item;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.chat.message.ChatCommonData;
import com.cytanix.app.chat.message.ChatMessageHelper;

class DragonboatEnterCallback extends EngineCallback {
	
	final ChatCommonData data;
	final long dragonCode;
	final DragonboatAdapter adapter;
	
	DragonboatEnterCallback(DragonboatAdapter adapter, final ChatCommonData data, final long dragonCode) {
		this.adapter = adapter;
		this.data = data;
		this.dragonCode = dragonCode;
	}

	@Override
	public void callbackProcess(int status, CytanixMap map) {
		// Only status 0 with a non-null map opens the dialog. A failing status shows the same
		// toast text along with the status.
		if (status == 0) {
			if (map != null) {
				// The parsed reply becomes the chat argument, which drives the status bits, score
				// and paper row. The tapped message is passed on as info.
				ChatCommonData chat = ChatMessageHelper.parseChatParamToChat(map);
				adapter.showEnterDialog(chat, data, dragonCode);
			}else {
				ToastUtil.toast("数据异常");
			}
		}else {
			ToastUtil.toast("数据异常", status);
		}
	}
	
}
