/*
 * Click handler for a ChatActionDialog that takes no action, so the view it is set on consumes
 * taps.
 */
package com.cytanix.app.chat.dialog;

import android.view.View;

class AwardContentClickListener implements View.OnClickListener {
	
	final ChatActionDialog owner;
	
	AwardContentClickListener(ChatActionDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
	
	}

}
