/*
 * Runnable, run on the video manager's worker thread, that submits one video media request to the
 * engine.
 */
package com.cytanix.app.chat.media;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsMsg;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.chat.message.ChatCommonData;

class VideoDownloadTask implements Runnable {
	final VideoCacheManager owner;
	final ChatCommonData msg;

	VideoDownloadTask(VideoCacheManager owner, ChatCommonData msgData) {
		this.owner = owner;
		this.msg = msgData;
	}

	@Override
	public void run() {
		try {
			// asks the engine for the video file bytes
			CytanixMap param = new CytanixMap();
			param.put(-31736, msg.itemBytes);
			param.put(-30461, msg.itemKey);
			param.put(662, 2l);
			param.put(17, msg.roomCode);
			param.put(-30453, msg.ownerAccountE);
			param.put(-31217, msg.itemName);
			// Unlike the image request, it also sends the item name and puts the item key under a
			// different key. Exceptions are swallowed, so a failed request leaves no trace and is
			// not retried.
			CytanixApp.getEngineLoader().submit(0, InsMsg.Msg_Get_Media, param,
					new VideoDownloadCallback(this));
		} catch (Exception e) {

		}

	}
}
