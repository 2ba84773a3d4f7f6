/*
 * Handles the engine's reply to a position request: on state 0 it stores the returned position on
 * the activity and loads the summary list, otherwise it shows a failure toast with the state code.
 */
package com.cytanix.app.circle.circlework.diary;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class PositionCallback extends EngineCallback {
	
	final CircleWorkSummaryListActivity activity;
	
	PositionCallback(CircleWorkSummaryListActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void callbackProcess(int nState, CytanixMap data) { 
		if (nState == 0) {
			activity.position = (int) data.getLong(640);
			activity.loadSummaryList();
		} else if (nState != 65637) {
			activity.toast("获取职位失败", nState);
		}
	}
}
