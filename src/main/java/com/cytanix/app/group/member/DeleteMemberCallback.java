/*
 * Handles the engine's reply to a member removal. The code is always forwarded to the supplied
 * OperationResultListener before the activity reacts. On 0 the activity toasts, drops the member
 * from its controller and sets RESULT_OK. On 1414 or 1412 it toasts the not-a-member text and
 * finishes.
 */
package com.cytanix.app.group.member;

import android.app.Activity;
import android.content.Intent;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * 删除成员回调函数
 *
 */
class DeleteMemberCallback extends EngineCallback {
	
	final GroupMemberListActivity activity;
	final OperationResultListener callback;
	final Long memberId;
	
	DeleteMemberCallback(GroupMemberListActivity activity, OperationResultListener callback, Long memberId) {
		this.activity = activity;
		this.callback = callback;
		this.memberId = memberId;
	}

	@Override
	public void callbackProcess(int code, CytanixMap param) {
		callback.onResult(code);
		if (code == 0) {
			activity.toast("删除成功");
			activity.memberController.removeMember(memberId.longValue());
			activity.setResult(Activity.RESULT_OK);
		} else if (code == 1414) {
			activity.toast("不是群成员", code);
			Intent i = new Intent();
			i.putExtra("closeGroupDetail", "close");
			activity.setResult(Activity.RESULT_OK, i);
			activity.finish();
		} else if (code == 1412) {
			activity.toast("不是群成员", code);
			Intent i = new Intent();
			i.putExtra("closeGroupDetail", "close");
			activity.setResult(Activity.RESULT_OK, i);
			activity.finish();
		} else {
			// Any other code only toasts the failure text with the code and leaves the member list
			// unchanged.
			activity.toast("删除失败", code);
		}
	}
}
