/*
 * Reacts to the result of handling an application. On zero it toasts success and chains into
 * submitAccept with the stored employee and task ids, the activity's fromCode and acceptType, and
 * a fixed 18. Listed codes get their own toasts and others a generic failure.
 */
package com.cytanix.app.circle.circlework.task;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class AcceptHandleCallback extends EngineCallback {

	final TaskAcceptActivity activity;
	final long employeeId;
	final long taskId;

	AcceptHandleCallback(TaskAcceptActivity activity, long employeeId, long taskId) {
		this.activity = activity;
		this.employeeId = employeeId;
		this.taskId = taskId;
	}

	@Override
	public void callbackProcess(int result, CytanixMap data) {
		switch (result) {
		case 0:
			activity.toast("申请处理成功");
			activity.submitAccept(employeeId, taskId, activity.fromCode, 18, activity.acceptType);
			break;

		case 522:
			activity.toast("不是员工");
			break;
		case 570:
			activity.toast("加入记录失败");
			break;
		default:
			activity.toast("申请处理失败", result);
			break;
		}
	}

}
