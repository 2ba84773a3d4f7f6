/*
 * Menu listener for sharing a grabbed boat. Selecting item 0 packs the entity's long under key 48
 * and the boat's values into a Bundle, then opens the friend selector with
 * BoatShareGroupSelectModel. Other ids do nothing.
 */
package com.cytanix.app.stock.view;

import android.os.Bundle;

import com.cytanix.app.dragonboat.select.BoatShareGroupSelectModel;
import com.cytanix.app.friendselect.SelectFriendActivity;
import com.cytanix.app.widgets.dialog.OnMenuItemSelectListener;

class ShareGroupSelectListener implements OnMenuItemSelectListener {
	
	final StockEntityActivity activity;
	final long paperCode;
	final int awardLevel;
	final long rubberCode;
	final long startTime;

	/**
	 * This constructor takes rubberCode before awardLevel, unlike BoatGrabClickListener, so
	 * callers must follow this order.
	 */
	ShareGroupSelectListener(StockEntityActivity activity, long rubberCode, int awardLevel, long startTime, long paperCode) {
		this.activity = activity;
		this.rubberCode = rubberCode;
		this.awardLevel = awardLevel;
		this.startTime = startTime;
		this.paperCode = paperCode;
	}

	@Override
	public void onSelect(int id) {
		switch(id) {
		case 0:
			Bundle bundle = new Bundle();
			bundle.putLong("bundle_element_code", activity.entityData.getLong(48));
			bundle.putLong("bundle_rubber_code", rubberCode);
			// The int award level is widened and stored as a long, so whatever reads the bundle
			// needs getLong for this key.
			bundle.putLong("bundle_award_level", awardLevel);
			bundle.putLong("bundle_start_time", startTime);
			bundle.putLong("bundle_paper_code", paperCode);
			SelectFriendActivity.startSelectFriendActivity(activity, BoatShareGroupSelectModel.class, bundle);
			break;
		}
	}
	
}
