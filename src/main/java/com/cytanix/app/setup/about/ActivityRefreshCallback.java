/*
 * Invoked as an update-check result; whatever data arrives, it asks the about screen to recheck
 * whether a new-version hint should appear.
 */
package com.cytanix.app.setup.about;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.pool.callback.ResultHandler;

class ActivityRefreshCallback implements ResultHandler{

	final SetupAboutActivity activity;
	ActivityRefreshCallback(SetupAboutActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void handle(CytanixMap data) {
		activity.showNewVersionHint();
	}

}
