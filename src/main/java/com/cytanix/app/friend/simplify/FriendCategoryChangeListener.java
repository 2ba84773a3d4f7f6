/*
 * Reacts to "friend" broadcasts by refreshing the categories, but only when the int extra "type"
 * equals 2. A missing extra reads as 0 and is ignored.
 */
package com.cytanix.app.friend.simplify;

import android.content.Intent;

import com.cytanix.app.friend.main.IntentCallback;

class FriendCategoryChangeListener implements IntentCallback {

	final FriendCategoryActivity activity;
	
	FriendCategoryChangeListener(FriendCategoryActivity ac) {
		activity = ac;
	}
	
	@Override
	public void onIntentReceived(Intent data) {
		int type = data.getIntExtra("type", 0);
		if (type == 2) {
			activity.refreshCategories();
		}
	}

}
