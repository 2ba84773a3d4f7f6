/*
 * Handles the reply to a reminder-option change. On success it records the chosen position on the
 * activity, redraws the option view, saves the position as the group's remind config in the info
 * loader and shows a toast. Codes 1412 and 1414 close the activity.
 */
package com.cytanix.app.group.detail;

import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class RemindOptionCallback extends EngineCallback {

	final RemindOptionClickListener outer;
	/**
	 * List position picked in the dialog, applied locally only after the server accepts it.
	 */
	final int position;
	
	RemindOptionCallback(RemindOptionClickListener outer, int position) {
		super();
		this.outer = outer;
		this.position = position;
	}

	@Override
	public void callbackProcess(int bResult, CytanixMap map) {
		if (0 == bResult) {
			outer.activity.remindOption = position;
			outer.activity.updateRemindOptionView();
			BaseApp.getInfoLoader().setRemindConfig(outer.activity.groupCode, position);
			outer.activity.toast("设置成功");
		} else if (1414 == bResult) {
			outer.activity.toast("不是群成员", bResult);
			outer.activity.finish();
		} else if (1412 == bResult) {
			outer.activity.toast("不是群成员", bResult);
			outer.activity.finish();
		} else {
			outer.activity.toast("设置失败", bResult);
		}
	}
}
