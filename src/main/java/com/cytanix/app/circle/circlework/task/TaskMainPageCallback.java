/*
 * Supplies the view pager's page for a position by returning the view at that index in the
 * activity's pageViews list.
 */
package com.cytanix.app.circle.circlework.task;

import android.view.View;

import cn.cytanix.nemo.util.widget.viewpager.IViewpagerViewCallback;

class TaskMainPageCallback implements IViewpagerViewCallback {

	final TaskMainActivity activity;

	TaskMainPageCallback(TaskMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public View createView(int position) {
		return activity.pageViews.get(position);
	}

}
