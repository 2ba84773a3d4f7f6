/*
 * Handles the engine's reply to an encyclopedia request. It first ends the pull-to-refresh
 * animation. On result code 0 it gives a non-null map to the fragment at currentPosition and
 * caches it under that position, and it shows the root background for a null map. Any other code
 * is shown in a toast.
 */
package com.cytanix.app.friend.picture;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class EncyclopediaCallback extends EngineCallback {
	
	final EncyclopediaActivity activity;
	
	EncyclopediaCallback(EncyclopediaActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int resultCode, CytanixMap result) {
		
		// This runs before the result check, so the refresh indicator also stops on failures.
		if(activity.pullRefreshView2!=null)
			activity.pullRefreshView2.onRefreshComplete();
		
		if (resultCode == 0){
			if (result != null) {
				activity.pagerAdapter2.getFragment(activity.currentPosition).onDataLoaded(result);
				activity.responseCache2.put(activity.currentPosition, result);
			} else {
				activity.showRootBG(true);
			}
		}else{
			activity.toast("状态字", resultCode);
		}

	}

}
