/*
 * Applies a package-count reply to MyPackageActivity by passing the list at key 1287 to the
 * adapter's setCounts.
 */
package com.cytanix.app.friend.paste;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

class MyPackageListCallback extends EngineCallback {

	final MyPackageActivity activity;

	MyPackageListCallback(MyPackageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int erron, CytanixMap map) {
		// The refresh spinner stops before the result is checked, so it also ends on failure; a
		// failed reply leaves the grid unchanged.
		activity.pullRefresh.refreshComplete();
		if (erron == 0 && map != null) {
			ArrayList<Long> counts = map.getList_Long(1287);
			if (activity.packageAdapter != null) {
				activity.packageAdapter.setCounts(counts);
			}
		}
	}
}
