/*
 * Click handler bound to one ShareCupboardItem and one CupboardTide; it starts the activity from
 * the item's context, so each cupboard view needs its own listener.
 */
package com.cytanix.app.circle.circletide.detail.item;

import android.content.Intent;
import android.view.View;

import com.cytanix.app.circle.circletide.model2.CupboardTide;
import com.cytanix.app.cupboard.CupboardMainActivity;

/**
 * Opens CupboardMainActivity for the bound cupboard, passing its accountCode as the "code" extra.
 */
class ShareCupboardClickListener implements View.OnClickListener {
	final ShareCupboardItem owner;
	final CupboardTide info;
	
	ShareCupboardClickListener(ShareCupboardItem owner, CupboardTide info) {
		this.owner = owner;
		this.info = info;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(owner.context, CupboardMainActivity.class);
		// info.accountCode is read at click time, so a change to this CupboardTide after binding
		// shows up in the extra.
		intent.putExtra("code", info.accountCode);
		owner.context.startActivity(intent);
	}
}
