/*
 * Allows pull-down refresh only when the shop list is scrolled to the top, and never allows
 * pull-up.
 */
package com.cytanix.app.ticket;

import android.view.View;

import com.cytanix.app.widgets.pullrefresh.ScrollTopCheck;

class ShopsPullRefreshChecker implements ScrollTopCheck {

	final ShopsListActivity activity;
	
	ShopsPullRefreshChecker(ShopsListActivity activity){
		this.activity = activity;
	}
	
	@Override
	public boolean canPullUp(View child) {
		return false;
	}

	@Override
	public boolean canPullDown(View view) {
		return activity.isListAtTop();
	}
}
