/*
 * On click, calls the detail activity's setReplyTarget with two zeros and an empty string; the
 * clicked view itself is not used.
 */
package com.cytanix.app.circle.circlework.brief;

import android.view.View;
import android.view.View.OnClickListener;

class DetailCommentClickListener implements OnClickListener {

	final BriefDetailActivity activity;
	
	DetailCommentClickListener(BriefDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.setReplyTarget(0, 0, "");
	}
}
