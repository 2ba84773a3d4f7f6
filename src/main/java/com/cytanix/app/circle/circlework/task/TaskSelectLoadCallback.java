/*
 * Fills the select dialog with data. Replies with code 0 or 65637 merge the list under key 651
 * into taskById, rebuild taskList and redraw; 65792 is ignored, and any other code shows a toast
 * with the code.
 */
package com.cytanix.app.circle.circlework.task;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class TaskSelectLoadCallback extends EngineCallback {

	final TaskSelectDialog dialog;

	TaskSelectLoadCallback(TaskSelectDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void callbackProcess(int resultCode, CytanixMap data) {
		switch (resultCode) {
		case 0:
		case 65637:
			if (data != null) {
				dialog.taskById = dialog.mergeTasks(dialog.taskById, data.getList_CytanixMap(651));
				dialog.taskList = dialog.toList(dialog.taskById);
				dialog.adapter.refresh();
			}
			break;
		case 65792:
			break;
		default:
			ToastUtil.toast("获取组织列表失败", resultCode);
			break;
		}
	}

}
