/*
 * Dismisses the owning ChatActionDialog when the ok button is clicked, and does nothing else on
 * click.
 */
package com.cytanix.app.chat.dialog;

import android.view.View;

class ActionOkClickListener implements View.OnClickListener {
	
	final ChatActionDialog owner;
	
	ActionOkClickListener(ChatActionDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.dismiss();
	}

}
