/*
 * Maps the invite reply to the UI: success finishes with RESULT_OK; results 1414 and 1412 toast,
 * then finish with RESULT_OK and a "closeGroupDetail" extra set to "close"; 1425, 547 and 1410 get
 * their own toasts; any other result gets a generic one.
 */
package com.cytanix.app.group.select;

import android.app.Activity;
import android.content.Intent;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class InviteCallback extends EngineCallback {
	
	final GroupAddMemberActivity activity;
	
	InviteCallback(GroupAddMemberActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void callbackProcess(int result, CytanixMap params) {
		if (result == 0) {
			activity.toast("邀请成功");
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
		} else if (result == 1414) {
			activity.toast("您不是群成员,不能邀请", result);
			// Only these two failure codes finish the screen; the other failures leave it open.
			Intent intent = new Intent();
			intent.putExtra("closeGroupDetail", "close");
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		} else if (result == 1412) {
			activity.toast("您不是群成员,不能邀请", result);
			Intent intent = new Intent();
			intent.putExtra("closeGroupDetail", "close");
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		} else if (result == 1425) {
			activity.toast("群成员已达上限", result);
		} else if (result == 547 
				|| result == 1410) {
			activity.toast("您没有邀请权限", result);
		} else {
			activity.toast("邀请失败", result);
		}
	}
	
}
