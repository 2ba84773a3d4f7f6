/*
 * Closes the publishing screen on click by finishing the activity and then dismissing its
 * exitDialog.
 */
package com.cytanix.app.circle.circlework.task;

import android.view.View;

class DismissClickListener implements View.OnClickListener {

	final TaskPublishActivity activity;
	
	DismissClickListener(TaskPublishActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		activity.exitDialog.dismiss();
	}

}
