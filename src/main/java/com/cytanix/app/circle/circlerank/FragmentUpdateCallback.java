/*
 * Stops both the pull-to-refresh and load-more indicators when a rank refresh completes, and does
 * nothing while the fragment has no refresh layout.
 */
package com.cytanix.app.circle.circlerank;

import com.cytanix.app.circle.RankRefreshListener;

class FragmentUpdateCallback implements RankRefreshListener {

	final CycleMainFragment fragment;

	FragmentUpdateCallback(CycleMainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh() {
		if (fragment.refreshLayout != null) {
			fragment.refreshLayout.stopRefresh();
			fragment.refreshLayout.stopLoadMore();
		}
	}

}
