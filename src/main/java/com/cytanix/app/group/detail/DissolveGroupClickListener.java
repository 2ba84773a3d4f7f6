/*
 * Confirm handler of the dissolve dialog: it closes the dialog, then calls submitGroupName. The
 * one exception is a group code whose room type is 7 while extraFlag is false, which only gets a
 * toast.
 */
package com.cytanix.app.group.detail;

import android.view.View;

import cn.cytanix.nemo.util.CodeUtil;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class DissolveGroupClickListener implements View.OnClickListener {
	
	final GroupDetailTaskActivity activity;
	final ConfigurableDialog dialog;
	
	DissolveGroupClickListener(GroupDetailTaskActivity activity, ConfigurableDialog dialog){
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		this.dialog.dismiss();
		// 房间类型为7时, 需先结束任务才能继续
		if (CodeUtil.getRoomType(activity.groupCode) == 7) {
			if (activity.extraFlag) {
				activity.submitGroupName();
				return;
			}
			activity.toast("任务进行中\b,\b请先结束任务。");
			return;
		}
		
		activity.submitGroupName();
	}


}
