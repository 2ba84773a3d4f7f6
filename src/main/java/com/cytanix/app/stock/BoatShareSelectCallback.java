/*
 * Menu handler for sharing one race result. Only index 0 acts: it packs the entity code and the
 * four race values into a Bundle and opens SelectFriendActivity with BoatShareGroupSelectModel;
 * any other index does nothing.
 */
package com.cytanix.app.stock;

import android.os.Bundle;

import com.cytanix.app.dragonboat.select.BoatShareGroupSelectModel;
import com.cytanix.app.friendselect.SelectFriendActivity;
import com.cytanix.app.widgets.dialog.OnMenuItemSelectListener;

class BoatShareSelectCallback implements OnMenuItemSelectListener {
	final EntityDetailActivity activity;
	final long rubberCode;
	final int awardLevel;
	final long startTime;
	final long paperCode;
		
	/**
	 * Takes rubberCode before awardLevel, the reverse of EntityActionClickListener's constructor.
	 */
	BoatShareSelectCallback(EntityDetailActivity activity, long rubberCode, int awardLevel, long startTime, long paperCode) {
		this.activity = activity;
		this.rubberCode = rubberCode;
		this.awardLevel = awardLevel;
		this.startTime = startTime;
		this.paperCode = paperCode;
	}

    @Override
    public void onSelect(int selectIndex) {

        switch (selectIndex) {
        case 0:
            Bundle bundle = new Bundle();
            bundle.putLong("bundle_element_code", activity.entityCode);
            bundle.putLong("bundle_rubber_code", rubberCode);
            // awardLevel is an int but is widened and stored with putLong, so the receiving screen
            // has to read it with getLong.
            bundle.putLong("bundle_award_level", awardLevel);
            bundle.putLong("bundle_start_time", startTime);
            bundle.putLong("bundle_paper_code", paperCode);
            SelectFriendActivity.startSelectFriendActivity(activity, BoatShareGroupSelectModel.class, bundle);
            break;

        }
    }
}
