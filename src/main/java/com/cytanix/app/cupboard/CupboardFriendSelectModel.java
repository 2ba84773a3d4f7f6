/*
 * Sets up the shared friend picker for cupboards: single choice and no groups, with an outcome
 * that depends on whose cupboard opened it. parseBundle reads the viewed user's code. When a
 * friend is picked, singleFriendChoosed either opens that friend's cupboard or returns the
 * friend's code to the caller, and closes the picker in both cases.
 */
package com.cytanix.app.cupboard;

import android.content.Intent;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.friendselect.AbsSelectFriendModel;
import com.cytanix.app.friendselect.ChooseListener;
import com.cytanix.app.widgets.CytanixActivity;

public class CupboardFriendSelectModel extends AbsSelectFriendModel {

	public CupboardFriendSelectModel(CytanixActivity activity, Intent intent, ChooseListener chooseListener) {
		super(activity, intent, chooseListener);
	}

	@Override
	public boolean isNeedGroup() {
		return false;
	}

	/**
	 * The viewed user's code from the bundle, or 0 when the bundle or the key is absent.
	 */
	private long mCode;
	
	@Override
	protected void parseBundle() {
		if (mBundle != null) {
			mCode = mBundle.getLong("code", 0);
		}
	}
	
	@Override
	public void singleFriendChoosed(CytanixMap fish) {
		long code = fish.getLong(48);
		Intent intent = new Intent();
		intent.putExtra("code", code);
		// Picking from your own cupboard opens a new CupboardMainActivity for the friend. Picking
		// while viewing someone else's cupboard returns the code instead, and CupboardMainActivity
		// handles it under request code 1 by switching to that user.
		if (mCode == CytanixApp.getInstance().getAccountCode()) {
			intent.setClass(mActivity, CupboardMainActivity.class);
			mActivity.startActivity(intent);
		} else {
			mActivity.setResult(CytanixActivity.RESULT_OK, intent);
		}
		mActivity.finish();
	}
	
	@Override
	public void initFragment() {
		mISelectEvent.enterChooseSingle();
	}
	
}
