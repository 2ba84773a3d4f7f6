/*
 * Sends a join request for the recommended group whose LetterMessage is tagged on the tapped
 * button. The request goes out as an empty text letter through the adapter's loader, and
 * GroupApplyCallback handles the reply.
 */
package com.cytanix.app.letter.message;

import android.view.View;

import com.cytanix.app.letter.data.LetterMessage;

/**
 * 申请加入群监听
 */
class GroupApplyClickListener implements View.OnClickListener {

	/**
	 * Package-visible because GroupApplyCallback reaches the activity through this field.
	 */
	final RecommendGroupAdapter adapter;
	
	public GroupApplyClickListener(RecommendGroupAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		Object tag = v.getTag();
		if (tag instanceof LetterMessage) {
			LetterMessage message = (LetterMessage)tag;
			adapter.loader.sendTextLetter(message.senderCode, message.targetCode, "", message.msgCode, new GroupApplyCallback(this, message));
		}
	}

}
