/*
 * On each click, opens PoolMainActivity from the layout's context for the pond share, passing its
 * account code and item id plus the fixed arguments 1 and 0.
 */
package com.cytanix.app.circle.circletide.layout;

import android.view.View;

import com.cytanix.app.circle.circletide.model2.PondShare;
import com.cytanix.app.pool.PoolMainActivity;

class PondShareClickListener implements View.OnClickListener {
	
	final PondShareLayout layout;
	final PondShare item;
	
	PondShareClickListener(PondShareLayout layout, PondShare item) {
		this.layout = layout;
		this.item = item;
	}

	@Override
	public void onClick(View v) {

		PoolMainActivity.start(layout.mContext, item.accountCode, item.itemId, 1, 0);
		
	}
	
}
