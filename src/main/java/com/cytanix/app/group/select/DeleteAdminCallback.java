/*
 * Handles the reply to removing an admin: on result 0 it toasts and has the activity reload
 * members; otherwise it toasts with the result code.
 */
package com.cytanix.app.group.select;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class DeleteAdminCallback extends EngineCallback {
	
	final GroupAdminActivity activity;
	
	DeleteAdminCallback(GroupAdminActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void callbackProcess(int result, CytanixMap param) {
		if (result == 0) {
			activity.toast("删除成功");
			activity.reloadMembers();
		} else {
			activity.toast("删除失败", result);
		}
	}
	
}
