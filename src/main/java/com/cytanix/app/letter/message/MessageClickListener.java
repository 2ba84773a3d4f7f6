/*
 * Row click listener for RoomCustomerMessageAdapter. It casts the tag only when the tag is a
 * LetterMessage and takes no further action with it.
 */
package com.cytanix.app.letter.message;

import android.view.View;

import com.cytanix.app.letter.data.LetterMessage;

/**
 * 内容点击监听
 */
class MessageClickListener implements View.OnClickListener {

	final private RoomCustomerMessageAdapter adapter;
	
	public MessageClickListener(RoomCustomerMessageAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		Object tag = v.getTag();
		if (tag instanceof LetterMessage) {
			@SuppressWarnings("unused")
			LetterMessage message = (LetterMessage) tag;
		}
	}

}
