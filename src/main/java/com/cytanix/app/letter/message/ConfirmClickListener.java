/*
 * Handles a tap on a row's accept button. The adapter binds one instance to each row with that
 * row's message and holder. The display type decides whether the invitation path or the
 * join-request path runs.
 */
package com.cytanix.app.letter.message;

import android.view.View;

import cn.cytanix.nemo.util.ToastUtil;

import com.cytanix.app.letter.data.LetterMessage;
import com.cytanix.app.letter.text.LetterViewHolder;

class ConfirmClickListener implements View.OnClickListener {

	final LetterMessageAdapter adapter;
	final LetterMessage message;
	final LetterViewHolder holder;
	
	ConfirmClickListener(LetterMessageAdapter adapter, LetterMessage message, LetterViewHolder holder) {
		this.adapter = adapter;
		this.message = message;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		ToastUtil.toast("msgType = " + message.displayType);
		
		// 22: 邀请加群, 其余为申请加群
		if (message.displayType == 22) {
			adapter.acceptInvite(holder, message);
		} else {
			adapter.acceptGroupRequest(holder, message);
		}
	}
	
}
