/*
 * Click handler that takes no action; once it is registered, the view it is set on consumes its
 * own taps.
 */
package com.cytanix.app.chat.dialog;

import android.view.View;

class BroadcastContentClickListener implements View.OnClickListener {
	
	final ChatActionDialog owner;

	BroadcastContentClickListener(ChatActionDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {

	}

}
