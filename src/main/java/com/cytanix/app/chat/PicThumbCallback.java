/*
 * First step of sending a picture: on code 1 it decodes the returned bytes into the model's
 * mMediaBmp, then asks the model for thumbnail bytes. The same chatId and finishAfter are passed
 * along.
 */
package com.cytanix.app.chat;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.BitmapUtil;
import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class PicThumbCallback extends EngineCallback {
	
	final ChatPicSelectModel model;
	final boolean finishAfter;
	final long chatId;
	
	PicThumbCallback(ChatPicSelectModel model, long accountCode, boolean finishAfter) {
		this.model = model;
		this.chatId = accountCode;
		this.finishAfter = finishAfter;
	}
	
	@Override
	public void callbackProcess(int method, CytanixMap results) {
		if (method == 1) {
			byte[] imgByte = results.getByteArray(651);
			if (null != imgByte && imgByte.length >= 1) {
				model.mMediaBmp = BitmapUtil.getBitmap(imgByte);
				// Both missing bytes and a null decode result end the flow with a toast and finish
				// the activity. Result codes other than 1 are ignored.
				if (null == model.mMediaBmp) {
					ToastUtil.toast("");
					model.mActivity.finish();
				} else {
					model.getThumbImagebytes(model.mMeidaBeam, model.mPicPosition, chatId, finishAfter);
				}
			} else {
				ToastUtil.toast("");
				model.mActivity.finish();
			}
		}
	}
}
