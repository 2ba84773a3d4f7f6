/*
 * Handles the result of the request sent by EndDialogClickListener: only code 0 sends message
 * count 2 and hides the end bar beside the listener's view, and other codes do nothing.
 */
package com.cytanix.app.chat.item;

import android.view.View;
import android.widget.LinearLayout;

import com.cytanix.app.chat.message.MessageSender;
import com.cytanix.app.chat.poker.ResultCallback;
import com.cytanix.heshan.jingwu.app.R;

class EndResultCallback implements ResultCallback {
	final EndDialogClickListener owner;

	EndResultCallback(EndDialogClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(int code) {
		if (code == 0) {
			new MessageSender().sendMessageCount(owner.message, 2);
			LinearLayout llyt = (LinearLayout) ((View)owner.view.getParent()).findViewById(R.id.llyt_end);
			llyt.setVisibility(View.GONE);
		}
	}
}
