/*
 * Long-press handler on the playback screen that opens a two-item menu; MenuItemClickListener
 * handles the choice.
 */
package com.cytanix.app.widgets.video;

import android.view.View;

import com.cytanix.app.chat.gift.dialog.ChatStringListDialog;

import java.util.ArrayList;

class LongPressMenuListener implements View.OnLongClickListener {
	final VideoPlayActivity activity;
	LongPressMenuListener(VideoPlayActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onLongClick(View v) {
		// When playState is 0 no menu opens, but the press is still reported as consumed.
		if (activity.playState != 0) {
			ArrayList<String> items = new ArrayList<String>();
			items.add("发送给好友");
			items.add("保存到手机");
			ChatStringListDialog dialog = new ChatStringListDialog(activity, 1, items, null, false, true);
			dialog.setItemClickListener(new MenuItemClickListener(this, dialog));
			dialog.show();
		}
		// Returning true consumes the long press, so no ordinary click follows it.
		return true;
	}
}
