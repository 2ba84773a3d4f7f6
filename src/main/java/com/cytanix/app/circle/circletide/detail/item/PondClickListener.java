/*
 * Click handler that opens PoolMainActivity for one pond share, using the pond item's context and
 * the share's account code and item id.
 */
package com.cytanix.app.circle.circletide.detail.item;

import android.view.View;

import com.cytanix.app.circle.circletide.model2.PondShare;
import com.cytanix.app.pool.PoolMainActivity;

class PondClickListener implements View.OnClickListener {
	
	final PondShareItem pond;
	final PondShare info;
	
	PondClickListener(PondShareItem pond, PondShare info) {
		this.pond = pond;
		this.info = info;
	}
	
	@Override
	public void onClick(View v) {
		// The last two arguments are fixed at 1 and 0, so every click passes the same values.
		PoolMainActivity.start(pond.context, info.accountCode, info.itemId, 1, 0);
	}

}
