/*
 * Handles the reply to a disband-group request. On success it returns RESULT_OK and finishes the
 * screen. Codes 1412 and 1414 report that the user is not a member and also finish it. Code 554
 * (disbanding is only allowed two hours after creation) and any other failure only toast, and the
 * screen stays open.
 */
package com.cytanix.app.group.detail;

import android.app.Activity;
import android.content.Intent;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class DisbandGroupCallback extends EngineCallback {

	final GroupDetailGeneralActivity activity;

	DisbandGroupCallback(GroupDetailGeneralActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int code, CytanixMap reply) {
		if (code == 0) {
			activity.toast("解散群成功");
			Intent intent = new Intent();
			// A screen opened from ChatActivity returns desc=exitGroup. Any other launcher,
			// including a null or empty launchFrom, gets the group code instead.
			if (DataUtil.isNotEmpty(activity.launchFrom) && activity.launchFrom.equals("ChatActivity")) {
				intent.putExtra("desc", "exitGroup");
			} else {
				intent.putExtra("groupCode", activity.groupCode);
			}
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		} else if (code == 1414) {
			activity.toast("不是群成员",code);
			activity.finish();
		} else if (code == 1412) {
			activity.toast("不是群成员",code);
			activity.finish();
		} else if(code == 554){
			activity.toast("建群2小时后才能解散！", code);
		} else {
			activity.toast("解散群失败",code);
		}
	}

}
