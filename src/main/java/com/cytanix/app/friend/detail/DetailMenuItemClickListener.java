/*
 * Maps a tap in the detail popup menu to an activity action, closing the popup first, and what a
 * position means depends on the activity's current friend type.
 */
package com.cytanix.app.friend.detail;

import android.view.View;
import android.widget.AdapterView;

class DetailMenuItemClickListener implements AdapterView.OnItemClickListener {

	final FriendDetailActivity activity;
	
	DetailMenuItemClickListener(FriendDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.popupMenu.getPopupWindow().dismiss();
		// Type 2 has a two-entry menu and every other type has six, so the same position maps to
		// different actions, e.g. position 1 invites to a group here but shares the card below;
		// unmatched positions do nothing.
		if (activity.friendType == 2) {
			switch (position) {
			case 0:
				activity.shareNameCard();
				break;
			case 1:
				activity.inviteToGroup();
				break;
			}
		} else {
			switch (position) {
			case 0:
				activity.editNoteName();
				break;
			case 1:
				activity.shareNameCard();
				break;
			case 2:
				activity.inviteToGroup();
				break;
			case 3:
				activity.editCycle();
				break;
			case 4:
				activity.toggleBlacklist();
				break;
			case 5:
				activity.deleteFriend();
				break;
			}
		}
	}

}
