/*
 * On each touch event, saves the trimmed comment text when it is not empty and then hides the
 * comment bar. Returning false lets the view still handle the event itself.
 */
package com.cytanix.app.circle.circlework.brief;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

class BriefSearchTouchListener implements View.OnTouchListener {

	final BriefActivity activity;
	
	BriefSearchTouchListener(BriefActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		String comment = activity.commentEdit.getText().toString().trim();
		if (!TextUtils.isEmpty(comment)) {
			activity.saveComment(comment);
		}
		activity.hideCommentBar();
		return false;
	}

}
