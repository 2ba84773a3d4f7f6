/*
 * Second step of sending a picture: when the engine returns code 1 with thumbnail bytes, it stores
 * them on the model and sends mMediaBmp with that thumbnail to chatId. It finishes the activity
 * only when finishAfter is set.
 */
package com.cytanix.app.chat;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.chat.message.MessageSender;

class PicSaveCallback extends EngineCallback {
	
	final ChatPicSelectModel model;
	final boolean finishAfter;
	final long chatId;
	
	PicSaveCallback(ChatPicSelectModel model, long accountCode, boolean finishAfter) {
		this.model = model;
		this.chatId = accountCode;
		this.finishAfter = finishAfter;
	}
	
	@Override
	public void callbackProcess(int method, CytanixMap results) {
		if (method == 1) {
			byte[] imgByte = results.getByteArray(651);
			// A null or empty byte array ends the flow with a toast and finishes the activity
			// whatever finishAfter says.
			if (null != imgByte && imgByte.length >= 1) {
				model.mThumbByte = imgByte;
				new MessageSender().sendImage(model.mMediaBmp, model.mThumbByte, chatId);
				if (finishAfter) {
					ToastUtil.toast("");
					model.mActivity.finish();
				}
			} else {
				ToastUtil.toast("");
				model.mActivity.finish();
			}
		}
	}
}
