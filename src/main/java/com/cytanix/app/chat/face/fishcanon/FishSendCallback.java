/*
 * Turns the result code of a fish send into a toast for FishDictionaryMemberActivity. Success (0)
 * and code 542 also close the activity, while 517, 518 and any other code leave it open so the
 * user can retry.
 */
package com.cytanix.app.chat.face.fishcanon;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class FishSendCallback extends EngineCallback {

	final FishDictionaryMemberActivity activity;

	FishSendCallback(FishDictionaryMemberActivity a) {
		activity = a;
	}

	@Override
	public void callbackProcess(int what, CytanixMap param) {
		switch (what) {
			case 0:
				activity.toast("送鱼成功");
				activity.finish();
				break;
			case 517:
				activity.toast("输入的鱼克数错误");
				break;
			case 518:
				activity.toast("请选择送鱼的对象");
				break;
			case 542:
				activity.toast("您的剩余鱼数已不足");
				activity.finish();
				break;
			default:
				activity.toast("送鱼失败");
		}
	}
}
