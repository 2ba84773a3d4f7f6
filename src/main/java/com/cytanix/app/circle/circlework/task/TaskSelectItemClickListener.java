/*
 * On a tap in the select dialog, passes the tapped entry's name (key 256) and code (key 368) to
 * the listener if one is set, then dismisses the dialog whether or not a listener exists.
 */
package com.cytanix.app.circle.circlework.task;

import android.view.View;
import android.widget.AdapterView;

class TaskSelectItemClickListener implements AdapterView.OnItemClickListener {

	final TaskSelectDialog dialog;

	TaskSelectItemClickListener(TaskSelectDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (dialog.listener != null) {
			dialog.listener.onTypePicked(dialog.taskList.get(position).getString(256), dialog.taskList.get(position).getLong(368));
		}
		dialog.dismiss();
	}

}
