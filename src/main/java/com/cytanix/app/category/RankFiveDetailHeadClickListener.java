/*
 * Opens the friend detail screen for the row whose head area was tapped. It reads the row position
 * from the view tag set in the adapter's getView, then the user id from getItemId.
 */
package com.cytanix.app.category;

import android.view.View;

import com.cytanix.app.friend.FriendHelper;

class RankFiveDetailHeadClickListener implements View.OnClickListener {

	final RankFiveDetailAdapter adapter;
	
	RankFiveDetailHeadClickListener(RankFiveDetailAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		
		int position = (Integer) v.getTag();
		long userId = adapter.getItemId(position);
		
		FriendHelper.openFriendDetailWithFlag(adapter.fragment.activity, userId, false);
	}
}
