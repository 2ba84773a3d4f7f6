/*
 * Reloads the seal info when the user pulls down, and SealMineDataCallback then ends the refresh;
 * pulling up does nothing.
 */
package com.cytanix.app.friend.paste;

import com.cytanix.app.widgets.pullrefresh.PullRefreshListener;

class SealMineRefreshListener implements PullRefreshListener {

	final SealMineActivity activity;

	SealMineRefreshListener(SealMineActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullUp() {

	}

	@Override
	public void onPullDown() {
		activity.loadSealInfo();
	}

}
