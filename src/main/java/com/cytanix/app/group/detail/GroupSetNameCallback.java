/*
 * Handles the engine reply to renaming a group. Success toasts, writes the new name into the info
 * loader's string for activity.code and returns it as the name extra. Codes 1414 and 1412 return
 * RESULT_OK with closeGroupDetail set to close. Code 547 and other failures only toast.
 */
package com.cytanix.app.group.detail;

import android.app.Activity;
import android.content.Intent;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;

class GroupSetNameCallback extends EngineCallback {
	
	final GroupSetNameActivity activity;
	final String name;
	
	GroupSetNameCallback(GroupSetNameActivity activity, String name) {
		this.activity = activity;
		this.name = name;
	}
	
	@Override
	public void callbackProcess(int errorCode, CytanixMap result) {
		if (errorCode == 0) {
			activity.toast("设置成功");
			
			// Only the success path updates this stored string; failures leave the old name in
			// place.
			CytanixApp.getInfoLoader().getCytanixString(activity.code).setContent(name);
			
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
		} else if (errorCode == 547) {
			activity.toast("没有权限", errorCode);
		} else {
			activity.toast("设置失败", errorCode);
		}
	}

}
