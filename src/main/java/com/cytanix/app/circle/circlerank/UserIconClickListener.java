package com.cytanix.app.circle.circlerank;

import android.view.View;

/**
 * Opens a user's profile when a view tagged with that user's id is clicked.
 */
class UserIconClickListener implements View.OnClickListener {
	
	final RankFeedAdapter rankAdapter;
	
	UserIconClickListener(RankFeedAdapter rankAdapter) {
		this.rankAdapter = rankAdapter;
	}
	
	@Override
	public void onClick(View v) {
		Object object = v.getTag();
		// A null tag or a tag that is not a Long does nothing.
		if (object instanceof Long) {
			PersonActivity.start(rankAdapter.context, (Long) object);
		}
	}
	
}
