/*
 * Menu handler for a boat in JoinAdapter, holding the source record and three codes given at
 * creation. Option 0 packs the record id, its time field and the three codes into a Bundle and
 * opens SelectFriendActivity with BoatShareGroupSelectModel to choose where to share. Option 1
 * asks the adapter to quit the boat, and other indices do nothing.
 */
package com.cytanix.app.dragonboat;

import android.os.Bundle;

import com.cytanix.app.dragonboat.model.BoatRecord;
import com.cytanix.app.dragonboat.select.BoatShareGroupSelectModel;
import com.cytanix.app.friendselect.SelectFriendActivity;
import com.cytanix.app.widgets.dialog.OnMenuItemSelectListener;

class BoatOptionClickListener implements OnMenuItemSelectListener {
	private BoatRecord mSource;
	private long mRubberCode;
	private long mStartTime;
	private long mPaperCode;

	private JoinAdapter mAdapter;

	BoatOptionClickListener(JoinAdapter adapter, BoatRecord source, long rubberCode, long startTime, long paperCode) {
		mAdapter = adapter;
		mSource = source;
		mRubberCode = rubberCode;
		mStartTime = startTime;
		mPaperCode = paperCode;
	}

	@Override
	public void onSelect(int which) {
		switch (which) {
		case 0:
			Bundle data = new Bundle();
			data.putLong("bundle_element_code", mSource.id);
			data.putLong("bundle_rubber_code", mRubberCode);
			// The record's time field is sent under the bundle_award_level key.
			data.putLong("bundle_award_level", mSource.time);
			data.putLong("bundle_start_time", mStartTime);
			data.putLong("bundle_paper_code", mPaperCode);
			SelectFriendActivity.startSelectFriendActivity(mAdapter.activity, BoatShareGroupSelectModel.class, data);
			break;
		case 1:
			mAdapter.requestQuit(mSource, mStartTime, mPaperCode);
			break;
		}
	}
}
