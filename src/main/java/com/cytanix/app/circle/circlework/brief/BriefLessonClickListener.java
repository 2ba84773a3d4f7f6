/*
 * A click opens LessonDetailActivity for the brief shown in the activity, passing the literal 1
 * with the brief's accountCode and seqNo.
 */
package com.cytanix.app.circle.circlework.brief;

import android.view.View;
import android.view.View.OnClickListener;

class BriefLessonClickListener implements OnClickListener {
	
	final BriefDetailActivity activity;
	
	BriefLessonClickListener(BriefDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		LessonDetailActivity.start(activity, 1, activity.brief.accountCode, activity.brief.seqNo);
	}
}
