/*
 * Shows a toast for the top request reply on the summary detail activity. Result 0 gets one
 * message, and any other result gets a failure message carrying the code.
 */
package com.cytanix.app.circle.circlework.diary;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class SummaryTopCallback extends EngineCallback {

	final CircleWorkSummaryDetailActivity activity;

	SummaryTopCallback(CircleWorkSummaryDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int what, CytanixMap extras) {
		switch (what) {
		case 0:
			activity.toast("顶成功");
			break;
		default:
			activity.toast("顶失败", what);
			break;
		}
	}

}
