/*
 * Moves the main screen's view pager to the page whose index equals the tapped item's position, so
 * item order must match page order.
 */
package com.cytanix.app.circle.circlework.task;

import android.view.View;
import android.widget.AdapterView;

class TaskMainPageClickListener implements AdapterView.OnItemClickListener {

	final TaskMainActivity activity;

	TaskMainPageClickListener(TaskMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.viewPager.setCurrentItem(position);
	}

}
