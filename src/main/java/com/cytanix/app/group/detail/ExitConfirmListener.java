/*
 * Confirm handler for the exit-group dialog. After closing the dialog it calls exitGroup. For a
 * task group it goes ahead only when the activity's marked flag is set, and otherwise shows a
 * toast asking the user to end the task first.
 */
package com.cytanix.app.group.detail;

import android.view.View;

import cn.cytanix.nemo.util.CodeUtil;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class ExitConfirmListener implements View.OnClickListener {

	final GroupDetailGeneralActivity activity;
	final ConfigurableDialog dialog;

	ExitConfirmListener(
			GroupDetailGeneralActivity activity, ConfigurableDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		// room type 7 is a task group
		if (CodeUtil.getRoomType(activity.groupCode) == 7) {
			if (activity.marked) {
				activity.exitGroup();
			} else {
				activity.toast("任务进行中\b,\b请先结束任务。");
			}
		} else {
			activity.exitGroup();
		}
	}

}
