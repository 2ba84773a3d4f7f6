/*
 * Handles a rename reply like GroupSetNameCallback, but without the info-loader write and without
 * a separate 547 branch. Success returns the name extra, codes 1414 and 1412 return
 * closeGroupDetail=close, and any other code toasts and leaves the activity open.
 */
package com.cytanix.app.group.detail;

import android.app.Activity;
import android.content.Intent;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class GroupSetNameSimpleCallback extends EngineCallback {

	final GroupSetNameActivity activity;
	final String name;
	
	GroupSetNameSimpleCallback(GroupSetNameActivity activity, String name) {
		this.activity = activity;
		this.name = name;
	}
	
	@Override
	public void callbackProcess(int errorCode, CytanixMap argument) {
		if (errorCode == 0) {
			// Unlike the other success path, this toast also receives errorCode, which is 0 here.
			activity.toast("设置成功", errorCode);
			
			Intent data = new Intent();
			data.putExtra("name", name);
			activity.setResult(Activity.RESULT_OK, data);
			activity.finish();
		} else if (errorCode == 1414) {// 不是群成员
			activity.toast("不是群成员", errorCode);
			
			Intent data = new Intent();
			data.putExtra("closeGroupDetail", "close");
			activity.setResult(Activity.RESULT_OK, data);
			activity.finish();
		} else if (errorCode == 1412) {
			activity.toast("不是群成员", errorCode);
			
			Intent data = new Intent();
			data.putExtra("closeGroupDetail", "close");
			activity.setResult(Activity.RESULT_OK, data);
			activity.finish();
		} else {
			activity.toast("设置失败", errorCode);
		}
	}
	
}
