/*
 * Dismisses the ChatActionDialog passed to its constructor whenever the view it is attached to is
 * clicked.
 */
package com.cytanix.app.chat.dialog;

import android.view.View;

class ActionCancelClickListener implements View.OnClickListener {
	
	final ChatActionDialog owner;
	
	ActionCancelClickListener(ChatActionDialog dialog) {
		this.owner = dialog;
	}

	@Override
	public void onClick(View v) {
		owner.dismiss();
	}
	
}
