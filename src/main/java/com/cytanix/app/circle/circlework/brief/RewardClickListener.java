/*
 * A tap on a row's reward icon opens LessonRewardActivity for the captured brief; getView attaches
 * it to every row.
 */
package com.cytanix.app.circle.circlework.brief;

import android.view.View;

class RewardClickListener implements View.OnClickListener {
	
	final BriefListAdapter adapter;
	final BriefInfo item;
	
	RewardClickListener(BriefListAdapter adapter, BriefInfo item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		LessonRewardActivity.start(adapter.activity, item);
	}
}
