/*
 * Reacts to the diary publish reply. Result 0 shows a success toast and finishes the activity, 532
 * shows its own message and keeps the activity open, and any other code shows a toast with the
 * code.
 */
package com.cytanix.app.circle.circlework.diary;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class DiaryPublishCallback extends EngineCallback {

	final CircleWorkDiaryActivity activity;
	
	DiaryPublishCallback(CircleWorkDiaryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int what, CytanixMap extras) {
		switch (what) {
		case 0:
			activity.toast("发布日记成功");
			activity.finish();
			break;

			case 532:
			activity.toast("您今天的工作日记已发布啦");
			break;
		default:
			activity.toast("发布总结失败", what);
			break;
		}
	}

}
