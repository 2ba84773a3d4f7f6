/*
 * Handles the reply to a group signature save. Code 0 returns the saved text under the signature
 * extra. Codes 1414 and 1412 show the same toast and return closeGroupDetail set to close. All
 * three close the screen with RESULT_OK.
 */
package com.cytanix.app.setup.personal;

import android.app.Activity;
import android.content.Intent;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * EngineCallback
 * 保存群签
 */
class SignatureSaveCallback extends EngineCallback {

	final SetupSignatureActivity activity;

	final String signature;

	SignatureSaveCallback(SetupSignatureActivity activity, String signature) {
		this.activity = activity;
		this.signature = signature;
	}

	@Override
	public void callbackProcess(int rtnCode, CytanixMap aunt) {
		// Any code other than 0, 1412 and 1414 leaves the screen open with no result set.
		if (rtnCode == 0) {
			activity.toast("设置签名成功");
			Intent intent = new Intent();
			intent.putExtra("signature", signature);
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		} else if (rtnCode == 1414){
			activity.toast("不是群成员", rtnCode);

			Intent intent = new Intent();
			intent.putExtra("closeGroupDetail", "close");
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		} else if (rtnCode == 1412){
			activity.toast("不是群成员", rtnCode);

			Intent intent = new Intent();
			intent.putExtra("closeGroupDetail", "close");
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		}
	}

}
