/*
 * Handles the server answer to the invite request started from InviteConfirmClickListener. It maps
 * each result code to a toast on that listener's activity.
 */
package com.cytanix.app.group.select;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

// 调用进群邀请接口后的回调.
class InviteResultCallback extends EngineCallback {

	final InviteConfirmClickListener listener;

	InviteResultCallback(InviteConfirmClickListener _listener) {
		listener = _listener;
	}

	@Override
	public void callbackProcess(int entityCode, CytanixMap value) {
		// Only code 0 finishes the activity; any failure leaves it open with a toast that includes
		// the code.
		if (entityCode == 0) {
			listener.activity.toast("邀请成功");
			listener.activity.finish();
		} else if (entityCode == 1414) {// 群不存在
			listener.activity.toast("群不存在", entityCode);
		} else if (entityCode == 1412) {// 不是群成员
			listener.activity.toast("您不是群成员,不能邀请", entityCode);
		} else if (entityCode == 1425) {// 群成员已达上限
			listener.activity.toast("群成员已达上限", entityCode);
		} else if (entityCode == 547) {
			listener.activity.toast("您没有邀请权限", entityCode);
		} else if (entityCode == 1410) {
			listener.activity.toast("您没有邀请权限", entityCode);
		} else {
			listener.activity.toast("邀请失败", entityCode);
		}
	}

}
