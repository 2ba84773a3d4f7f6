package com.cytanix.app.dragonboat;

import android.os.Bundle;

import com.cytanix.app.dragonboat.model.Member;
import com.cytanix.app.dragonboat.select.BoatShareGroupSelectModel;
import com.cytanix.app.friendselect.SelectFriendActivity;
import com.cytanix.app.widgets.dialog.OnMenuItemSelectListener;

/**
 * Carries out the share menu choice for one boat. Position 0 packs the boat's owner, team, lane,
 * start and end values into a Bundle and opens friend selection with the group share model.
 * Position 1 sends the share request directly through the adapter.
 */
class ShareMenuListener implements OnMenuItemSelectListener {
	
	final MatchPagerAdapter adapter;
	final Member boat;
	
	ShareMenuListener(MatchPagerAdapter adapter, Member boat) {
		this.adapter = adapter;
		this.boat = boat;
	}
	
	@Override
	public void onSelect(int position) {
		// Any other position does nothing.
		switch (position) {
			case 0:
				Bundle bundle = new Bundle();
				bundle.putLong("bundle_element_code", boat.userId);
				bundle.putLong("bundle_rubber_code", boat.teamId);
				bundle.putLong("bundle_award_level", boat.lane);
				bundle.putLong("bundle_start_time", boat.startTime);
				bundle.putLong("bundle_paper_code", boat.endTime);
				SelectFriendActivity.startSelectFriendActivity(adapter.activity, BoatShareGroupSelectModel.class, bundle);
				break;
			case 1:
				adapter.shareBoat(boat);
				break;
		}
	}
}
