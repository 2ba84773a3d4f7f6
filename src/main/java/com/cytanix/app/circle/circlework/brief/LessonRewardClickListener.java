/*
 * Opens LessonDetailActivity for the activity's brief, passing 1, the brief's accountCode and its
 * seqNo.
 */
package com.cytanix.app.circle.circlework.brief;

import android.view.View;

class LessonRewardClickListener implements View.OnClickListener {
	
	final LessonRewardActivity activity;
	
	LessonRewardClickListener(LessonRewardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		LessonDetailActivity.start(activity, 1, activity.brief.accountCode, activity.brief.seqNo);
	}

}
