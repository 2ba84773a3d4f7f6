/*
 * Turns a clock-in reply into a toast for known error codes, then forwards the code and a reward
 * id to the result dialog on every path.
 */
package com.cytanix.app.circle.circlework.sign;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/** 打卡回调 */
class SignSubmitCallback extends EngineCallback {
	
	final SignSubmitTask owner;
	
	SignSubmitCallback(SignSubmitTask owner) {
		this.owner = owner;
	}
	
	@Override
	public void callbackProcess(int type, CytanixMap results) {
		// Stays 0 unless the reply is a success carrying results, so error paths forward reward 0.
		int rewardId = 0;
		switch (type) {
		case 0:
			if (results != null) {
				// The long is narrowed to int, keeping only its low 32 bits.
				rewardId = (int) results.getLong(698);
			}
			break;
		case 554:
			ToastUtil.toast("10分钟内不能再次打卡");
			break;
		case 580:
			ToastUtil.toast("今天打卡次数已用完");
			break;
		case 555:
			ToastUtil.toast("不在范围内打卡");
			break;
		case 522:
			ToastUtil.toast("不是员工不能打卡");
			break;
		default:
			// Unknown codes show a generic failure toast that also receives the code.
			ToastUtil.toast("打卡失败", type);
			break;
		}
		owner.callback.showResult(type, rewardId);
	}
}
