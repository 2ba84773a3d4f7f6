/*
 * Forwards a tap on the user row's more button to UserItem.showMoreMenu with the entry captured
 * when the listener was made.
 */
package com.cytanix.app.circle.circlerank.detail.card;

import android.view.View;

import com.cytanix.app.circle.circlerank.data.RankEntry;

class ItemMoreClickListener implements View.OnClickListener {

	final UserItem owner;
	
	final RankEntry cycle;
	
	ItemMoreClickListener(UserItem owner, RankEntry cycle) {
		this.owner = owner;
		
		this.cycle = cycle;
	}

	@Override
	public void onClick(View v) {
		owner.showMoreMenu(cycle);
	}
	
}
