/*
 * On a reply with code 0 or 65637 and non-null data, passes the list under key 651 to the
 * activity's requestDetails; other codes are dropped without notice.
 */
package com.cytanix.app.circle.circlework.task;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class TaskMainRefreshCallback extends EngineCallback {

	final TaskMainActivity activity;

	TaskMainRefreshCallback(TaskMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int resultCode, CytanixMap data) {
		if (resultCode == 0 || resultCode == 65637) {
			if (data != null)
				activity.requestDetails(data.getList_CytanixMap(651));
		}
	}

}
