/*
 * Reports a refresh result with a toast: a success message for businessID 0, otherwise a failure
 * message with the code. Nothing from the reply map is used.
 */
package com.cytanix.app.category;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class RankFiveRefreshCallback extends EngineCallback {

	final RankFiveActivity activity;
	
	RankFiveRefreshCallback(RankFiveActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void callbackProcess(int businessID, CytanixMap m) {
		
		if(businessID == 0) {
			
			activity.toast("刷新成功");
		} else {
			activity.toast("刷新失败", businessID);
		}
	}
}
