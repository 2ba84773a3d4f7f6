/*
 * Reloads the package counts when the user pulls down on MyPackageActivity; pulling up does
 * nothing.
 */
package com.cytanix.app.friend.paste;

import com.cytanix.app.widgets.pullrefresh.PullRefreshListener;

class MyPackageRefreshListener implements PullRefreshListener{

	final MyPackageActivity activity;
	
	MyPackageRefreshListener(MyPackageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullUp() {
		
	}

	@Override
	public void onPullDown() {
		activity.loadPackage();

	}

}
