/*
 * Handles the save-signature reply for SwipeRemarkEditActivity. On success it toasts, returns the
 * saved text under intent_edit_remark_result with RESULT_OK, and finishes. On failure it toasts
 * with the error code and leaves the editor open.
 */
package com.cytanix.app.swipe;

import android.app.Activity;
import android.content.Intent;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * 保存签名信息
 */
class RemarkSaveCallback extends EngineCallback {

	final SwipeRemarkEditActivity activity;
	final String remark;
	
	RemarkSaveCallback(SwipeRemarkEditActivity activity, String remark) {
		this.activity = activity;
		this.remark = remark;
	}

	@Override
	public void callbackProcess(int errorCode, CytanixMap data) {
		if (errorCode == 0) {
			ToastUtil.toast("设置签名成功");
			Intent resultData = new Intent();
			resultData.putExtra("intent_edit_remark_result", this.remark);
			this.activity.setResult(Activity.RESULT_OK, resultData);
			this.activity.finish();
		} else {
			this.activity.toast("设置签名失败", errorCode);
		}
	}

}
