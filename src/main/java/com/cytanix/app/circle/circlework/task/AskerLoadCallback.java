/*
 * Fills TaskAskerActivity's list when a load reports 0 or 65637. Entries under key 697 are
 * registered as ReportReply records and rebuilt into subjectMap keyed by field 661. That map is
 * flattened into subjectList and given to the adapter, while other results change nothing.
 */
package com.cytanix.app.circle.circlework.task;

import cn.cytanix.nemo.logic.request.ReportReply;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class AskerLoadCallback extends EngineCallback {

	final TaskAskerActivity activity;

	AskerLoadCallback(TaskAskerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int result, CytanixMap data) {
		if (0 == result || 65637 == result) {
			data.addStructMap(697, ReportReply.class);

			activity.subjectMap = TaskBaseActivity.buildMapByKey(activity.subjectMap, data.getList_CytanixMap(697)
					, (short) 661);
			activity.subjectList = TaskBaseActivity.mapToList(activity.subjectMap);

			activity.adapter.setItems(activity.subjectList);
		}
	}

}
