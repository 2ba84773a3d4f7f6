/*
 * Handles taps on the match share card's image by opening PoolMainActivity from the owning item's
 * context with the share's account code and price points, plus the fixed arguments 1 and 0.
 */
package com.cytanix.app.circle.circletide.detail.item;

import android.view.View;

import com.cytanix.app.circle.circletide.model2.MatchShare;
import com.cytanix.app.pool.PoolMainActivity;

class MatchShareClickListener implements View.OnClickListener {

	final MatchShareItem owner;
	final MatchShare item;
	
	MatchShareClickListener(MatchShareItem owner, MatchShare item) {
		this.owner = owner;
		this.item = item;
	}
	
	@Override
	public void onClick(View v) {
		PoolMainActivity.start(owner.context, item.accountCode, item.pricePoints, 1, 0);
	}

}
