/*
 * Click listener that opens the pool main screen for a match share item. It passes the item's
 * account code and price points along with the fixed arguments 1 and 0.
 */
package com.cytanix.app.circle.circletide.layout;

import android.view.View;

import com.cytanix.app.circle.circletide.model2.MatchShare;
import com.cytanix.app.pool.PoolMainActivity;

class MatchMainListener implements View.OnClickListener {
	
	final MatchShareLayout layout;
	final MatchShare data;

	MatchMainListener(MatchShareLayout layout, MatchShare data) {
		this.layout = layout;
		this.data = data;
	}

	@Override
	public void onClick(View v) {
		PoolMainActivity.start(layout.mContext, data.accountCode, data.pricePoints, 1, 0);
	}
}
