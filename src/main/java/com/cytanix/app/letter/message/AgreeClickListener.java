/*
 * Handles the 同意 button on a friend request row: for displayType 1 it asks the adapter to send the
 * agree request, and the result comes back through AgreeCallback.
 */
package com.cytanix.app.letter.message;

import android.view.View;

import cn.cytanix.nemo.util.ToastUtil;
import com.cytanix.app.letter.data.LetterMessage;
import com.cytanix.app.letter.text.LetterViewHolder;

class AgreeClickListener implements View.OnClickListener {

	final FriendMessageAdapter adapter;
	final LetterMessage item;
	final LetterViewHolder holder;
	
	AgreeClickListener(FriendMessageAdapter adapter, LetterMessage item, LetterViewHolder holder) {
		this.adapter = adapter;
		this.item = item;
		this.holder = holder;
	}
	
	@Override
	public void onClick(View v) {
		ToastUtil.toast("msgType = " + item.displayType);
		// bindAgreeAction, called from the case 1 branch, installs this listener; any other type
		// does nothing here.
		if (item.displayType == 1) {
			ToastUtil.toast("开始请求");
			adapter.requestAgree(holder, item);
		} 
	}
}
