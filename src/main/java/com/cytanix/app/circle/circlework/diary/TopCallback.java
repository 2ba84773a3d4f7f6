/*
 * Reports the result of a top request as a toast: state 0 shows success, and any other state shows
 * a failure toast that includes the state code.
 */
package com.cytanix.app.circle.circlework.diary;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class TopCallback extends EngineCallback {
	
	
	final CircleWorkSummaryListActivity activity;
	
	TopCallback(CircleWorkSummaryListActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void callbackProcess(int nState, CytanixMap data) {
		if (nState == 0) {
			activity.toast("顶成功");
		} else {
			activity.toast("顶失败", nState);
		}
	}
}
