/*
 * On any touch of the comment list, keeps non-empty trimmed input as a draft and then closes the
 * input area.
 */
package com.cytanix.app.circle.circlerank.detail;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

/**
 * 触摸列表时保存未发送的评论并收起输入区域
 */
class CommentTouchListener implements View.OnTouchListener {
	
	final DetailActivity activity;
	
	CommentTouchListener(DetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		String reply = activity.commentEdit.getText().toString().trim();
		if (!TextUtils.isEmpty(reply)) {
			activity.saveDraft(reply);
		}
		// Input closes on every touch; returning false leaves the event to the list, so it still
		// scrolls.
		activity.hideCommentInput();
		//隐藏键盘 表情面板
		return false;
	}
	
}
