/*
 * Handles the server's reply to accepting an invitation to a group and updates the row that
 * started it. Codes 0 and 1424 set the flag to 1 and replace the accept button with the result
 * text. Code 1414 does the same swap without changing the flag. Every other code only shows a
 * toast.
 */
package com.cytanix.app.letter.message;

import android.view.View;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.letter.data.LetterMessage;
import com.cytanix.app.letter.text.LetterViewHolder;

class InviteJoinCallback extends EngineCallback {

	final LetterMessageAdapter adapter;
	final LetterMessage message;
	final LetterViewHolder holder;
	
	InviteJoinCallback(LetterMessageAdapter adapter, LetterMessage message, LetterViewHolder holder) {
		this.adapter = adapter;
		this.message = message;
		this.holder = holder;
	}
	
	@Override
	public void callbackProcess(int code, CytanixMap cytanixMap) {
		if (code == 0) {
			message.flag = 1;
			ToastUtil.toast("已同意请求");
			holder.titleView.setVisibility(View.VISIBLE);
			holder.acceptButton.setVisibility(View.GONE);
		} else if (code == 1414) {
			ToastUtil.toast("群不存在");
			holder.titleView.setVisibility(View.VISIBLE);
			holder.acceptButton.setVisibility(View.GONE);
		} else if (code == 1424) {
			ToastUtil.toast("已是群成员");
			message.flag = 1;
			holder.titleView.setVisibility(View.VISIBLE);
			holder.acceptButton.setVisibility(View.GONE);
		} else if (code == 1416) {
			// On this path and on the codes below, the button stays visible and tappable, so the
			// user can retry.
			ToastUtil.toast("同意加群失败");
		} else if (code == 1410) {
			ToastUtil.toast("不允许主动加入");
		} else {
			ToastUtil.toast("同意失败");
		}
	}
}
