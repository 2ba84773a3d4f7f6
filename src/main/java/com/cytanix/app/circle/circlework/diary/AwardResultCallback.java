/*
 * Turns the reply to an award submission into a toast. On result 0 it also dismisses the award
 * dialog held by the listener's activity. Codes 523 and 525 share one message, and any unknown
 * code is shown with the code itself.
 */
package com.cytanix.app.circle.circlework.diary;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class AwardResultCallback extends EngineCallback {

	final DiaryAwardListener listener;

	AwardResultCallback(DiaryAwardListener listener) {
		this.listener = listener;
	}

	@Override
	public void callbackProcess(int what, CytanixMap extras) {
		switch (what) {
		case 0:
			ToastUtil.toast("嘉奖成功");
			listener.activity.awardDialog.dismiss();
			break;

		case 523:
		case 525:
			ToastUtil.toast("查找历史总结失败");
			break;

		case 532:
			ToastUtil.toast("被嘉奖员工不存在");
			break;

		case 534:
			ToastUtil.toast("嘉奖等级错误");
			break;

		case 535:
			ToastUtil.toast("嘉奖权限不够");
			break;
			
		default:
			ToastUtil.toast("嘉奖失败", what);
			break;
		}
	}

}
