/*
 * Starts FriendVerifyActivity for the LetterMessage tagged on a recommended-friend button. The
 * activity is started for a result, so the adapter's activity receives the outcome in its
 * activity-result callback under request code 111.
 */
package com.cytanix.app.letter.message;

import android.content.Intent;
import android.view.View;

import com.cytanix.app.friend.add.FriendVerifyActivity;
import com.cytanix.app.letter.data.LetterMessage;

/**
 * 加好友验证监听
 *
 */
class FriendVerifyClickListener implements View.OnClickListener {

	final private RecommendPhoneAdapter adapter;
	
	public FriendVerifyClickListener(RecommendPhoneAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		Object tag = v.getTag();
		if (tag instanceof LetterMessage) {
			LetterMessage message = (LetterMessage) tag;
			Intent intent = new Intent(adapter.activity, FriendVerifyActivity.class);
			// The target, source and message code let the verify screen act on this exact letter.
			// flag_key is always sent as true.
			intent.putExtra("code", message.targetCode);
			intent.putExtra("from", message.from);
			intent.putExtra("msgCode", message.msgCode);
			intent.putExtra("flag_key", true);
			adapter.activity.startActivityForResult(intent, 111);
		}
	}
	
}
