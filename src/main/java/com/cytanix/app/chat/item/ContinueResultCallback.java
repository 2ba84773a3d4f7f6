/*
 * Maps a poker result code for one message to a message count: codes 0 and 532 send 1, code 522
 * sends 2 and hides the end bar, and any other code sends 0.
 */
package com.cytanix.app.chat.item;

import android.view.View;
import android.widget.LinearLayout;

import com.cytanix.app.chat.message.ChatCommonData;
import com.cytanix.app.chat.message.MessageSender;
import com.cytanix.app.chat.poker.ResultCallback;
import com.cytanix.heshan.jingwu.app.R;

class ContinueResultCallback implements ResultCallback {

	final Poker13CardsAdapter owner;
	final ChatCommonData message;
	final View view;

	ContinueResultCallback(Poker13CardsAdapter owner, ChatCommonData message, View view) {
		this.owner = owner;
		this.message = message;
		this.view = view;
	}

	@Override
	public void onResult(int code) {
		if (code == 0) {
			new MessageSender().sendMessageCount(message, 1);
		} else if (code == 522) {
			new MessageSender().sendMessageCount(message, 2);
			// The end bar is found through the stored view's parent, so that view must still be
			// attached to its row.
			LinearLayout llyt = (LinearLayout) ((View)view.getParent()).findViewById(R.id.llyt_end);
			llyt.setVisibility(View.GONE);
		} else if (code == 532) {
			new MessageSender().sendMessageCount(message, 1);
		} else {
			new MessageSender().sendMessageCount(message, 0);
		}
	}
}
