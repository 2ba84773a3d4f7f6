/*
 * Click handler for the card-send confirmation. It sends the picked card code into the chat that
 * the selection model holds and then closes that screen; if either code is zero it shows a
 * data-error toast instead.
 */
package com.cytanix.app.chat.face.faceevent;

import android.view.View;

import cn.cytanix.nemo.util.ToastUtil;

import com.cytanix.app.chat.message.MessageSender;

class CardSendListener implements View.OnClickListener {
	final FaceCardSelectModel model;
	final long code;
	
	CardSendListener(FaceCardSelectModel model, long code) {
		this.model = model;
		this.code = code;
	}

	@Override
	public void onClick(View v) {
		// Zero is the default that parseBundle stores when no chat code was passed, so nothing is
		// sent in that case.
		if (model.mSenderCode != 0 && code != 0) {
			new MessageSender().sendTextWithExtra(model.mSenderCode, 100L, code, "", null);
			model.mActivity.finish();
		} else {
			ToastUtil.toast("数据错误");
		}
	}
}
