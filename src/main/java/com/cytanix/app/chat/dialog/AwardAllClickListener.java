/*
 * Dismisses the owning ChatActionDialog when the outer area of an award layout is tapped.
 */
package com.cytanix.app.chat.dialog;

import android.view.View;

class AwardAllClickListener implements View.OnClickListener {
	
	final ChatActionDialog owner;
	
	AwardAllClickListener(ChatActionDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.dismiss();
	}

}
