/*
 * A touch on the list closes the activity's comment bar and keeps any typed draft first.
 */
package com.cytanix.app.circle.circlework.brief;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

class ListTouchListener implements View.OnTouchListener {

	final BriefPersonActivity activity;

	ListTouchListener(BriefPersonActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Non-blank draft text is saved before the comment bar is hidden.
		String talk = activity.commentEdit.getText().toString().trim();
		if (!TextUtils.isEmpty(talk)) {
			activity.saveCommentText(talk);
		}

		activity.hideCommentBar();
		// Returning false leaves the touch for the list itself to scroll or click.
		return false;
	}
}
