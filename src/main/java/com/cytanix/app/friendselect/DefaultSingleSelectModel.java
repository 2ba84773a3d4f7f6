/*
 * Single-select model that opens the single-friend list and, on a pick, finishes with result code
 * 100 and the entry's key-48 long under intent_cur_account_code.
 */
package com.cytanix.app.friendselect;

import android.content.Intent;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.widgets.CytanixActivity;

/**
* 默认的单选联系人.返回值:intent_cur_account_code 值为Long
*/
public class DefaultSingleSelectModel extends AbsSelectFriendModel{

	public DefaultSingleSelectModel(CytanixActivity activity, Intent intent, ChooseListener event) {
		super(activity, intent, event);
	}

	@Override
	public void initFragment() {
		// Overrides the base default, which would open the multi-select screen.
		mISelectEvent.enterChooseSingle();
	}

	@Override
	public boolean isNeedGroup() {
		return false;
	}

	@Override
	public void singleFriendChoosed(CytanixMap chooseData) {
		Intent intent = new Intent();
		long accountCode = chooseData.getLong(48);
		intent.putExtra("intent_cur_account_code", accountCode);
		mActivity.setResult(100, intent);
		mActivity.finish();
	}


}
