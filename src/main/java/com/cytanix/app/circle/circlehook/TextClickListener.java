/*
 * Handles taps on spans in a row's rendered comments by opening either a user's detail page or the
 * entry's detail screen.
 */
package com.cytanix.app.circle.circlehook;

import android.view.View;

import com.cytanix.app.circle.circlerank.data.RankEntry;
import com.cytanix.app.circle.circlerank.detail.DetailActivity;
import com.cytanix.app.friend.FriendHelper;
import com.cytanix.app.widgets.clicktextview.OnSpanClickListener;

class TextClickListener implements OnSpanClickListener{
	
	final HookAdapter adapter;
	private RankEntry item;
	public TextClickListener(HookAdapter adapter,RankEntry item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onSpanClick(View v, int position, Object[] objects) {
		if (objects != null) {
			// Slot 2 of the span data holds an int type. For type 1, the slot at position holds
			// the user's Long code; for any other type, the detail screen opens with the entry's
			// time, creator, type, cycle and priority. Null span data is ignored.
			int type = (int) objects[0x2];
			if (type == 0x1) {
				FriendHelper.openDetailByCode((Long) objects[position]);
			} else {
				DetailActivity.start(adapter.activity, item.rawTime, item.createCode, item.type, item.cycle, item.priority);
			}
		}
		
	}
	
}
