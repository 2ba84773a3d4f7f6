/*
 * Handles the reply to an entry-setting toggle. On success it flips entryFlag locally and redraws
 * the entry view. Codes 1412 and 1414 close the activity, and any other code only shows a failure
 * toast.
 */
package com.cytanix.app.group.detail;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class EntryToggleCallback extends EngineCallback {

	final GroupDetailGeneralActivity activity;
	
	EntryToggleCallback(GroupDetailGeneralActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void callbackProcess(final int bResult, CytanixMap cytanixMap) {
		switch (bResult) {
		case 0:
			activity.toast("设置成功");
			// The new value comes from the local flag, not from the reply map: 1 becomes 0, and
			// any other value, including 0, becomes 1.
			if (activity.entryFlag == 1l) {
				activity.entryFlag = 0l;
			} else {
				activity.entryFlag = 1l;
			}
			activity.updateEntryView();
			break;
		case 1412:
		case 1414:
			activity.toast("不是群成员", bResult);
			activity.finish();
			break;
		default:
			activity.toast("设置失败", bResult);
			break;
		}
	}
}
