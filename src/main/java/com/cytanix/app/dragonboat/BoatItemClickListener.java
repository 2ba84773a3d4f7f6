/*
 * Click handler for a row of JoinAdapter. The head image opens a friend detail page, and the join
 * image asks the adapter to join the row's boat; other view ids are ignored.
 */
package com.cytanix.app.dragonboat;

import android.view.View;

import com.cytanix.app.dragonboat.model.BoatRecord;
import com.cytanix.app.dragonboat.model.ExtendedRecord;
import com.cytanix.app.friend.FriendHelper;
import com.cytanix.heshan.jingwu.app.R;

class BoatItemClickListener implements View.OnClickListener {
	private BoatRecord entry;

	private JoinAdapter mAdapter;

	public BoatItemClickListener(JoinAdapter adapter, BoatRecord entry) {
		mAdapter = adapter;
		this.entry = entry;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.item_dragon_boat_join_head_iv:
			// Kind 0 records open the detail by their own id; any other kind is cast to
			// ExtendedRecord and opens by its distance field.
			if (entry.getKind() == 0) {
				FriendHelper.openDetailByCode(entry.id);
			} else {
				FriendHelper.openDetailByCode(((ExtendedRecord) entry).distance);
			}
			break;
		case R.id.item_dragon_boat_join_iv:
			mAdapter.requestJoin(entry);
			break;
		}
	}
}
