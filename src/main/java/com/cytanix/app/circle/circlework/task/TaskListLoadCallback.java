/*
 * Loads the task list for TaskMainActivity and splits it in two. Replies with code 0 or 65637 are
 * merged into publishedTasks. Each task then goes to claimedTasks when its key 793 equals 1 and to
 * taskList otherwise, and the first and second adapters get the two lists. Other codes show a
 * toast with the code.
 */
package com.cytanix.app.circle.circlework.task;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class TaskListLoadCallback extends EngineCallback {

	final TaskMainActivity activity;
	final long taskId;

	TaskListLoadCallback(TaskMainActivity activity, long taskId) {
		this.activity = activity;
		this.taskId = taskId;
	}

	@Override
	public void callbackProcess(int resultCode, CytanixMap data) {
		if (resultCode == 0 || resultCode == 65637) {
			if (data != null) {
				activity.publishedTasks = activity.mergeDistinct(activity.publishedTasks, data.getList_CytanixMap(651));
				// a non-zero code narrows the list to matching tasks
				if (taskId != 0)
					activity.publishedTasks = activity.filterByCode(activity.publishedTasks, taskId);
				// Both lists are cleared first because the loop rebuilds them from the whole
				// merged list, which puts each task in exactly one of them.
				activity.claimedTasks.clear();
				activity.taskList.clear();
				for (int i = 0; i < activity.publishedTasks.size(); i++) {
					CytanixMap item = activity.publishedTasks.get(i);
					if (item.getLong(793) == 1) {
						activity.claimedTasks.add(item);
					} else {
						activity.taskList.add(item);
					}
				}
				activity.firstListAdapter.setTasks(activity.claimedTasks);
				activity.secondListAdapter.setTasks(activity.taskList);
			}
		} else {
			activity.toast("下载任务列表失败", resultCode);
		}
	}

}
