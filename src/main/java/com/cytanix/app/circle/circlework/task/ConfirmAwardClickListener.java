/*
 * Validates the reward points typed into AwardDialog; when they pass, it submits the award and
 * closes the dialog. Failing input shows a toast and leaves the dialog open.
 */
package com.cytanix.app.circle.circlework.task;

import android.view.View;

import cn.cytanix.nemo.util.ToastUtil;

class ConfirmAwardClickListener implements View.OnClickListener {

	final AwardDialog dialog;

	ConfirmAwardClickListener(AwardDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if (dialog.pointsInput.getText().toString().equals("")) {
			ToastUtil.toast("请输入奖励分数");
			return;
		}
		
		// Input that is not a number fitting in an int is refused here.
		int points;
		try {
			points = Integer.valueOf(dialog.pointsInput.getText().toString());
		} catch (NumberFormatException e) {
			ToastUtil.toast("请输入奖励分数");
			return;
		}
		// Only the upper bound is checked here: 255 is accepted and 256 refused, while any value
		// below that goes through.
		if (points > 255) {
			ToastUtil.toast("奖励分数不可超过255");
			return;
		}
		
		dialog.submitAward(dialog.ownerId, dialog.awardId, dialog.taskId, dialog.askerId, points);
		dialog.dismiss();
	}

}
