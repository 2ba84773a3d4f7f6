/*
 * On a long press, opens a copy menu for the activity's content text.
 */
package com.cytanix.app.circle;

import android.view.View;

import com.cytanix.app.circle.circlerank.comment.RankViewBuilder;

class ContentLongClickListener implements View.OnLongClickListener {

	final ContentActivity activity;
	
	ContentLongClickListener(ContentActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onLongClick(View v) {
		new RankViewBuilder().createCopyMenu(activity, activity.content.toString());
		return true;
	}
}
