/*
 * Handles the reply to an exit-group request and reaches the activity through the
 * GroupConfirmClickListener owner. On success it returns RESULT_OK with either desc=exitGroup
 * (when opened from ChatActivity) or the group code, then finishes. Codes 1412 and 1414 report
 * that the user is not a member and finish as well. Code 1410 (free exit forbidden), code 547 (the
 * group owner cannot leave) and any other code only toast, so the screen stays open.
 */
package com.cytanix.app.group.detail;

import android.app.Activity;
import android.content.Intent;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class ExitGroupCallback extends EngineCallback {

	final GroupConfirmClickListener owner;

	ExitGroupCallback(GroupConfirmClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void callbackProcess(int code, CytanixMap reply) {
		if (code == 0) {
			owner.activity.toast("退群成功");
			Intent intent = new Intent();
			if (DataUtil.isNotEmpty(owner.activity.launchFrom) && owner.activity.launchFrom.equals("ChatActivity")) {
				intent.putExtra("desc", "exitGroup");
			} else {
				intent.putExtra("groupCode", owner.activity.groupCode);
			}
			owner.activity.setResult(Activity.RESULT_OK, intent);
			owner.activity.finish();
			return;
		} else if (code == 1414) {
			owner.activity.toast("不是群成员",code);
			owner.activity.finish();
		} else if(code == 1412){
			owner.activity.toast("不是群成员",code);
			owner.activity.finish();
		} else if (code == 1410) {
			owner.activity.toast("禁止自由退出",code);
		} else if (code == 547) {
			owner.activity.toast("群主不能主动退出",code);
		}  else {
			owner.activity.toast("退群失败",code);
		}
	}

}
