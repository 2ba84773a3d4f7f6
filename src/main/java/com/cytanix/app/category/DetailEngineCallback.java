/*
 * Receives rank data for RankFiveDetailActivity: on result code 0 or 65637 with a map, it stores
 * the 651 sub-map in activity.extras.
 */
package com.cytanix.app.category;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class DetailEngineCallback extends EngineCallback {
	
	final RankFiveDetailActivity activity;
	
	DetailEngineCallback(RankFiveDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void callbackProcess(int resultCode, CytanixMap resultMap) {
		if (resultCode == 0 || resultCode == 65637) {
			if (resultMap != null) {
				activity.extras = resultMap.getCytanixMap(651);
			}
		}
		// This runs for every result, so on failure the current tab's fragment gets whatever
		// extras the activity already held.
		activity.pagerAdapter.getFragment(activity.tabIndex).onRankLoaded(activity.params, activity.extras, activity.tabIndex);
	}
}
