/*
 * Handles the position lookup reply for the detail activity. Result 0 stores the value at key 640
 * as activity.mode and only then calls loadSummaries. 65637 is ignored, and other codes show a
 * failure toast with the code.
 */
package com.cytanix.app.circle.circlework.diary;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class DiaryPositionCallback extends EngineCallback {

	final CircleWorkDiaryDetailActivity activity;

	DiaryPositionCallback(CircleWorkDiaryDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int what, CytanixMap extras) {
		switch(what) {
		case 65637:
			break;
		case 0:
			int mode = (int) extras.getLong(640);
			activity.mode = mode;
			activity.loadSummaries();
			break;
			
		default:
			activity.toast("获取职位失败", what);
			break;
		}
	}

}
