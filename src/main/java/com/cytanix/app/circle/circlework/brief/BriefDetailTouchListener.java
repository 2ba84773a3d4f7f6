package com.cytanix.app.circle.circlework.brief;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

class BriefDetailTouchListener implements View.OnTouchListener {

	final BriefDetailActivity activity;

	BriefDetailTouchListener(BriefDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		// Any touch saves nonblank pending text as a draft and then hides the bar. Returning false lets the
		// view still handle the event.
		String content = activity.commentEdit.getText().toString().trim();
		if (!TextUtils.isEmpty(content)) {
			activity.saveComment(content);
		}
		activity.hideCommentBar();

		return false;
	}

}
