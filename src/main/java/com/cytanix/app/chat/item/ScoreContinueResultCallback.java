/*
 * Callback for a continue request on a score row. It records the outcome on the message through
 * MessageSender.sendMessageCount. It keeps the owning adapter, the message and the tapped view,
 * and only the 522 branch touches the view.
 */
package com.cytanix.app.chat.item;

import android.view.View;
import android.widget.LinearLayout;

import com.cytanix.app.chat.message.ChatCommonData;
import com.cytanix.app.chat.message.MessageSender;
import com.cytanix.app.chat.poker.ResultCallback;
import com.cytanix.heshan.jingwu.app.R;

/**
 * Translates the continue result code into a message state that setContinueState renders on the
 * next bind.
 */
class ScoreContinueResultCallback implements ResultCallback {

	final Poker13ScoreAdapter owner;
	final ChatCommonData message;
	final View view;

	ScoreContinueResultCallback(Poker13ScoreAdapter owner, ChatCommonData message, View view) {
		this.owner = owner;
		this.message = message;
		this.view = view;
	}

	@Override
	public void onResult(int code) {
		// Codes 0 and 532 both set state 1, meaning view only. Unknown codes reset the state to 0,
		// so the continue button shows again.
		if (code == 0) {
			// Each branch builds its own MessageSender, and only the state value passed differs
			// between branches.
			new MessageSender().sendMessageCount(message, 1);
		} else if (code == 522) { // 已经结束
			new MessageSender().sendMessageCount(message, 2);
			// The row is hidden right away, so the ended game stops offering buttons before the
			// list rebinds.
			LinearLayout llyt = (LinearLayout) ((View)view.getParent()).findViewById(R.id.llyt_end);
			llyt.setVisibility(View.GONE);
		} else if (code == 532) {
			new MessageSender().sendMessageCount(message, 1);
		} else {
			new MessageSender().sendMessageCount(message, 0);
		}
	}
}
