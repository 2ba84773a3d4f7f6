/*
 * Receives the result of the agree request that FriendMessageAdapter.requestAgree sends. On code 0
 * it marks the message agreed and swaps the button for the result label; every other code shows a
 * failure toast, with its own text for 566, 527 and 337.
 */
package com.cytanix.app.letter.message;

import android.view.View;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.letter.data.LetterMessage;
import com.cytanix.app.letter.text.LetterViewHolder;

class AgreeCallback extends EngineCallback {

	final FriendMessageAdapter adapter;
	final LetterMessage item;
	final LetterViewHolder holder;
	
	AgreeCallback(FriendMessageAdapter adapter, LetterMessage item, LetterViewHolder holder) {
		this.adapter = adapter;
		this.item = item;
		this.holder = holder;
	}
	
	@Override
	public void callbackProcess(int resultCode, CytanixMap below) {
		if(resultCode == 0) {
			// State 1 makes bindAgreeAction show 已同意 whenever the row is bound again, so the
			// change lasts after the row is recycled.
			item.state = 1;
			ToastUtil.toast("已同意请求");
			
			holder.titleView.setVisibility(View.VISIBLE);
			holder.acceptButton.setVisibility(View.GONE);
		} else if(resultCode == 566) {
			ToastUtil.toast("最大好友数已达上限");
		} else if(resultCode == 527) {
			ToastUtil.toast("该好友已经存在");
		} else if(resultCode == 337) {
			ToastUtil.toast("新增插入数据失败");
		} else {
			ToastUtil.toast("同意好友失败");
		}
	}

	
}
