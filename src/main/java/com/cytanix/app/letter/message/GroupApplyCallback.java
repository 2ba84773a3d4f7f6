/*
 * Acts on the server reply to a group-join request sent by GroupApplyClickListener. Codes 0 and
 * 1424 open ChatActivity for the group. Every other code only shows a toast, and the toast message
 * is chosen by the code.
 */
package com.cytanix.app.letter.message;

import android.content.Intent;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.chat.ChatActivity;
import com.cytanix.app.chat.message.ChatData;
import com.cytanix.app.letter.data.LetterMessage;

/**
 * 申请加入群处理
 */
class GroupApplyCallback extends EngineCallback {

	final private GroupApplyClickListener listener;
	final private LetterMessage message;
	
	public GroupApplyCallback(GroupApplyClickListener listener, LetterMessage message) {
		super();
		this.listener = listener;
		this.message = message;
	}

	@Override
	public void callbackProcess(int what, CytanixMap result) {
		// The chat screen is keyed by the group code (targetCode), which is passed in a ChatData
		// extra named ChatParam.
		if (what == 0 || what == 1424) {//进入群聊
			Intent intent = new Intent(listener.adapter.activity, ChatActivity.class);
			ChatData data = new ChatData();
			data.msgId = message.targetCode;
			intent.putExtra("ChatParam", data);
			listener.adapter.activity.startActivity(intent);
		} else if (what == 1414) {
			ToastUtil.toast("群不存在", what);
		} else if (what == 1416) {
			ToastUtil.toast("进入群失败", what);
		} else if (what == 1410) {
			ToastUtil.toast("申请已发出", what);
		} else if (what == 1425) {
			ToastUtil.toast("群人数已达上限", what);
		} else {
			// Any code that is not listed falls back to the same join-failed text as 1416.
			ToastUtil.toast("进入群失败", what);
		}
	}

}
