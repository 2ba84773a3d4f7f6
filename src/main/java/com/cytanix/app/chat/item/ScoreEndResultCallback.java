/*
 * Receives the endGame result for a ScoreEndDialogClickListener and works entirely through that
 * listener's message and tapped view, holding nothing else itself.
 */
package com.cytanix.app.chat.item;

import android.view.View;
import android.widget.LinearLayout;

import com.cytanix.app.chat.message.MessageSender;
import com.cytanix.app.chat.poker.ResultCallback;
import com.cytanix.heshan.jingwu.app.R;

/**
 * Marks the message with state 2 and hides the buttons only when the end request returns 0.
 */
class ScoreEndResultCallback implements ResultCallback {
	final ScoreEndDialogClickListener owner;

	ScoreEndResultCallback(ScoreEndDialogClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(int code) {
		// Any non-zero code leaves both the message state and the button row as they were.
		if (code == 0) {
			new MessageSender().sendMessageCount(owner.message, 2);
			// The button row is found via the parent of the tapped button. The layout must keep
			// llyt_end reachable from there.
			LinearLayout llyt = (LinearLayout) ((View)owner.view.getParent()).findViewById(R.id.llyt_end);
			llyt.setVisibility(View.GONE);
		}
	}
}
