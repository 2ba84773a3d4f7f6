/*
 * Runnable, run on the image manager's worker thread, that submits one media request for a message
 * to the engine.
 */
package com.cytanix.app.chat.media;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsMsg;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.chat.message.ChatCommonData;

class ImageDownloadTask implements Runnable {
	final ImageCacheManager owner;
	final ChatCommonData msg;
	
	ImageDownloadTask(ImageCacheManager owner, ChatCommonData msgData) {
		this.owner = owner;
		this.msg = msgData;
	}
	
	@Override
	public void run() {
		try {
			// asks the engine for the image file bytes
			CytanixMap param = new CytanixMap();
			param.put(-31736, msg.itemBytes);
			param.put(-30444, msg.itemKey);
			param.put(662, 0l);
			param.put(17, msg.roomCode);
			param.put(-30453, msg.ownerAccountE);
			// The reply goes to ImageDownloadCallback. Any exception while building or submitting
			// is swallowed, so the views keep their progress text and nothing retries.
			CytanixApp.getEngineLoader().submit(0, InsMsg.Msg_Get_Media, param, new ImageDownloadCallback(this));
		} catch (Exception e) {
			
		}
	}
}
