/*
 * Sets the activity's reminder flag from key 656 of a successful reply and redraws the reminder
 * view. Any positive value means on. Failures and a null map change nothing.
 */
package com.cytanix.app.group.detail;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class RemindStatusCallback extends EngineCallback {

	final GroupDetailGeneralActivity activity;
	
	RemindStatusCallback(GroupDetailGeneralActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int bResult, CytanixMap map) {
		if (0 == bResult) {
			if (null != map) {
				if (map.getLong(656) > 0) {
					activity.remindOn = true;
				} else {
					activity.remindOn = false;
				}
				
				activity.updateRemindView();
			}
		}
	}
}
