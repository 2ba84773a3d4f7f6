/*
 * Reloads the SilverFragment's adapter on a pull in either direction and calls stopRefresh right
 * after reload returns; with no adapter, neither call is made.
 */
package com.cytanix.app.guest.detail;

import com.cytanix.app.widgets.pullrefresh.PullRefreshListener;

class SilverRefreshListener implements PullRefreshListener {
	
	final SilverFragment fragment;
	SilverRefreshListener(SilverFragment fragment) { this.fragment = fragment; }

	@Override
	public void onPullDownRefresh() {
		if (fragment.adapter != null) {
			fragment.adapter.reload();
			fragment.stopRefresh();
		}
	}

	@Override
	public void onPullUpRefresh() {
		if (fragment.adapter != null) {
			fragment.adapter.reload();
			fragment.stopRefresh();
		}
	}

}
