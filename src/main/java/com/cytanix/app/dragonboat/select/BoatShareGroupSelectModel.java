/*
 * Lets the user pick one group and shares a dragon boat result to it through the engine.
 * parseBundle copies five values from the launching bundle into fields, and initFragment goes
 * straight to the group chooser. groupChoosed turns the picked group into a share request.
 * ShareResultCallback handles the reply, hiding the loading indicator and closing the activity.
 */
package com.cytanix.app.dragonboat.select;

import android.content.Intent;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsBoat;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.friendselect.AbsSelectFriendModel;
import com.cytanix.app.friendselect.ChooseListener;
import com.cytanix.app.widgets.CytanixActivity;

public class BoatShareGroupSelectModel extends AbsSelectFriendModel {

	public static final String BUNDLE_ELEMENT_CODE_KEY = "bundle_element_code";
	public static final String BUNDLE_AWARD_LEVEL_KEY = "bundle_award_level";
	public static final String BUNDLE_START_TIME_KEY = "bundle_start_time";
	public static final String BUNDLE_RUBBER_CODE_KEY = "bundle_rubber_code";
	public static final String BUNDLE_PAPER_CODE_KEY = "bundle_paper_code";

	/**
	 * Filled by parseBundle; a key missing from the bundle leaves its field at 0, and that 0 is
	 * sent unchanged in the request.
	 */
	private long elementCode;
	private long rubberCode;
	private int awardLevel;
	private long startTime;
	private long paperCode;

	public BoatShareGroupSelectModel(CytanixActivity activity, Intent intent, ChooseListener choose) {
		super(activity, intent, choose);
	}
	@Override
	public void groupChoosed(CytanixMap object) {
		long groupCode = object.getLong(48);
		doShareToGroup(groupCode);
	}
	private void doShareToGroup(long groupCode) {
		CytanixMap send = new CytanixMap();
		send.put(739, 1L);
		send.put(50, elementCode);
		send.put(821, rubberCode);
		send.put(737, awardLevel);
		send.put(738, awardLevel);
		send.put(700, startTime);
		send.put(747, paperCode);
		send.put(2048, groupCode);
		// This loading indicator is hidden only in ShareResultCallback.callbackProcess, which also
		// finishes the activity.
		mActivity.showLoading(1);
		CytanixApp.getEngineLoader().submit(0, InsBoat.BOAT_GAME_BOAT_SHARE, send, new ShareResultCallback(this));
	}

	@Override
	public boolean isNeedGroup() {
		return true;
	}

	@Override
	protected void parseBundle() {
		super.parseBundle();
		elementCode = mBundle.getLong(BUNDLE_ELEMENT_CODE_KEY, 0L);
		rubberCode = mBundle.getLong(BUNDLE_RUBBER_CODE_KEY, 0L);
		// The level is stored in the bundle as a long and narrowed here, so a value beyond the int
		// range wraps.
		awardLevel = (int) mBundle.getLong(BUNDLE_AWARD_LEVEL_KEY, 0L);
		startTime = mBundle.getLong(BUNDLE_START_TIME_KEY, 0L);
		paperCode = mBundle.getLong(BUNDLE_PAPER_CODE_KEY, 0L);
	}
	@Override
	public void initFragment() {
		mISelectEvent.enterChooseGroup();
	}
}
