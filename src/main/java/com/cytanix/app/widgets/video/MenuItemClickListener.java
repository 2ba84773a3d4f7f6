/*
 * Handles a choice from the long-press menu. Position 0 opens the friend picker with a Bundle
 * holding the video item's itemKey and extraLongD5. Position 1 asks the activity to save the video
 * item. The activity is reached through the LongPressMenuListener that built the menu.
 */
package com.cytanix.app.widgets.video;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.cytanix.app.chat.ChatSelectModel;
import com.cytanix.app.chat.gift.dialog.ChatStringListDialog;
import com.cytanix.app.friendselect.SelectFriendActivity;

class MenuItemClickListener implements AdapterView.OnItemClickListener {

	final LongPressMenuListener parent;
	final ChatStringListDialog dialog;
	MenuItemClickListener(LongPressMenuListener parent, ChatStringListDialog dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The dialog is dismissed for every position, including any that neither branch matches.
		dialog.dismiss();
		if (position == 0) {
			Bundle data = new Bundle();
			// The onItemClick parameter named parent shadows the field, so this.parent is needed
			// to reach the long-press listener.
			data.putLong("msgCode", this.parent.activity.videoItem.itemKey);
			data.putLong("from", this.parent.activity.videoItem.extraLongD5);
			SelectFriendActivity.startSelectFriendActivity(this.parent.activity, ChatSelectModel.class, data);
		} else if (position == 1) {
			this.parent.activity.saveVideo(this.parent.activity.videoItem);
		}
	}
}
