/*
 * Handles the reply to a task-membership query. When the result code is 0 or 65637, it walks each
 * member map in the list under key 651, reads the nested map under key 675, and sets the detail
 * activity's inGroup flag when that map's key 48 equals the task's key 2051.
 */
package com.cytanix.app.circle.circlework.task;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

class CheckTaskMemberCallback extends EngineCallback {

	final TaskDetailActivity detailActivity;

	CheckTaskMemberCallback(TaskDetailActivity detailActivity) {
		this.detailActivity = detailActivity;
	}

	@Override
	public void callbackProcess(int resultCode, CytanixMap data) {
		if ((resultCode == 0 || resultCode == 65637) && data != null) {
			ArrayList<CytanixMap> members = data.getList_CytanixMap(651);
			for (int i = 0; i < members.size(); i++) {
				CytanixMap memberMap = members.get(i);
				CytanixMap groupMap = memberMap.getCytanixMap(675);
				long taskCode = groupMap.getLong(48);
				// A match only ever sets the flag to true; a reply without a match leaves any
				// earlier value in place.
				if (taskCode == detailActivity.task.getLong(2051)) {
					detailActivity.inGroup = true;
				}
			}
		}

	}

}
