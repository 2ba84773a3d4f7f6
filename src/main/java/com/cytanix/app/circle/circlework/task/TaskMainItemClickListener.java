/*
 * Opens the task detail screen for a tapped row, using the info held in the row's TaskInfoHolder
 * tag; a row whose holder has no info yet ignores the tap.
 */
package com.cytanix.app.circle.circlework.task;

import android.view.View;

class TaskMainItemClickListener implements View.OnClickListener {
	final TaskMainAdapter adapter;

	TaskMainItemClickListener(TaskMainAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view) {
		if (((TaskInfoHolder) view.getTag()).info != null) {
			TaskDetailActivity.start(adapter.activity, ((TaskInfoHolder) view.getTag()).info);
		}
	}

}
