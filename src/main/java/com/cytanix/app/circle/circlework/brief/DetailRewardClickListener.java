/*
 * Opens the reward screen for the brief shown by a BriefDetailActivity, reading its brief field
 * when tapped.
 */
package com.cytanix.app.circle.circlework.brief;

import android.view.View;

class DetailRewardClickListener implements View.OnClickListener {
	
	final BriefDetailActivity activity;
	
	DetailRewardClickListener(BriefDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		LessonRewardActivity.start(activity, activity.brief);
	}
}
