/*
 * Tapping any friend row, in the main list or either search list, sends the gift for this screen's
 * entity to the id of the tapped row.
 */
package com.cytanix.app.weel.silver;

import android.view.View;
import android.widget.AdapterView;

/**
 * 点击好友，赠送给该好友
 */
class FriendItemClickListener implements AdapterView.OnItemClickListener {
		final WeelSilverFriendActivity activity;
		
		FriendItemClickListener(WeelSilverFriendActivity activity) {
			this.activity = activity;
		}
		
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// The id is read from the tapped list's own adapter, so one listener serves every
			// list.
			activity.loadFriends(activity.entityId, parent.getAdapter().getItemId(position));
		}
	}
