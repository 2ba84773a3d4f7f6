/*
 * Handles the set-admin reply: success toasts and finishes the add-admin activity with RESULT_OK;
 * failure toasts with the result code and leaves the screen open.
 */
package com.cytanix.app.group.select;

import android.app.Activity;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class SetAdminCallback extends EngineCallback {

	final SetAdminClickListener owner;
	
	SetAdminCallback(SetAdminClickListener owner) {
		this.owner = owner;
	}
	
	@Override
	public void callbackProcess(int result, CytanixMap param) {
		if (result == 0) {
			owner.activity.toast("设置管理员成功");
			owner.activity.setResult(Activity.RESULT_OK);
			owner.activity.finish();
    	} else {
    		owner.activity.toast("设置管理员失败", result);
    	}
	}
}
