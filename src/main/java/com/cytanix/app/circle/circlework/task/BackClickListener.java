/*
 * Back button for TaskAwardSelectActivity. When the fragment's letter drawer exists and is open, a
 * press only closes it; otherwise the activity finishes.
 */
package com.cytanix.app.circle.circlework.task;

import android.view.View;

import com.cytanix.app.friend.LetterDrawerLayoutUtil;

class BackClickListener implements View.OnClickListener {

	final TaskAwardSelectActivity activity;

	BackClickListener(TaskAwardSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		LetterDrawerLayoutUtil layoutUtil = activity.fragment.getDrawerUtil();
		if (layoutUtil != null && layoutUtil.isDrawerOpen()) {
			layoutUtil.closeDrawer();
		} else {
			activity.finish();
		}
	}
	
}
