/*
 * Maps each reply code of a top request from the detail activity to a toast. Result 0 is success,
 * 523 and 525 share one message, 532, 533 and 536 each have their own, and any other code is shown
 * with a general failure text. No state is changed.
 */
package com.cytanix.app.circle.circlework.diary;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class TopResultCallback extends EngineCallback {

	final CircleWorkDiaryDetailActivity activity;

	TopResultCallback(CircleWorkDiaryDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int what, CytanixMap extras) {
		switch (what) {
		case 0:
			activity.toast("顶成功");
			break;
		case 523:
		case 525:
			activity.toast("查找历史总结失败");
			break;

		case 532:
			activity.toast("被顶员工不存在");
			break;

		case 533:
			activity.toast("顶次数已用完");
			break;

		case 536:
			activity.toast("本次顶操作不参加积分排名");
			break;

		default:
			activity.toast("顶失败", what);
			break;
		}
	}

}
