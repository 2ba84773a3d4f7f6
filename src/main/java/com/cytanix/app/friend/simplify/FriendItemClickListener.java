/*
 * Handles taps in the search result lists. It opens the detail screen for the tapped row's id from
 * searchAdapter and then dismisses the search dialog if it is showing. Positions are used without
 * any header offset.
 */
package com.cytanix.app.friend.simplify;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.cytanix.app.friend.FriendHelper;

class FriendItemClickListener implements OnItemClickListener {

	final FriendActivity activity;
	
	FriendItemClickListener(FriendActivity ac) {
		activity = ac;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (activity.searchAdapter != null) {
			FriendHelper.openFriendDetailWithFlag(activity, activity.searchAdapter.getItemId(position), false);
		}
		//取消搜索
		if (activity.searchDialog != null && activity.searchDialog.isShowing()) {
			activity.searchDialog.dismiss();
		}
	}

}
