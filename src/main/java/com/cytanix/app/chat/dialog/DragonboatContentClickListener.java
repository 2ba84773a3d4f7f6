/*
 * Click handler with an empty body; setting it on the dragonboat content area makes that view
 * consume taps.
 */
package com.cytanix.app.chat.dialog;

import android.view.View;

class DragonboatContentClickListener implements View.OnClickListener {
	
	final ChatActionDialog owner;
	
	DragonboatContentClickListener(ChatActionDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {

	}

}
