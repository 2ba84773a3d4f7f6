/*
 * Takes a phone number from the nested map at key 718 of a successful reply and passes it to the
 * activity. A missing map, an empty number or a failure code leaves the current phone display
 * unchanged.
 */
package com.cytanix.app.group.detail;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class TaskInfoCallback extends EngineCallback {

	final GroupDetailTaskActivity activity;

	TaskInfoCallback(GroupDetailTaskActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int code, CytanixMap reply) {
		if (code == 0 && reply != null) {
			CytanixMap extraData = reply.getCytanixMap(718);
			String phone = "";
			if (extraData != null) {
				phone = extraData.getString(4);
			}
			if (DataUtil.isNotEmpty(phone)) {
				activity.setPhone(phone);
			}
		}
	}

}
