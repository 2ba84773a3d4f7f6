/*
 * Makes the friend selector open straight into group choosing. The picked group's key 2307 string
 * goes back as "name" and its key 48 as "code" with RESULT_OK, and the selector then closes.
 */
package com.cytanix.app.pool;

import android.app.Activity;
import android.content.Intent;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.friendselect.AbsSelectFriendModel;
import com.cytanix.app.friendselect.ChooseListener;
import com.cytanix.app.widgets.CytanixActivity;

public class PoolGroupSelectModel extends AbsSelectFriendModel {
	
	public PoolGroupSelectModel(CytanixActivity p, Intent intent, ChooseListener listener) {
		super(p, intent, listener);
	}
	
	@Override
	public boolean isNeedGroup() {
		return true;
	}
	
	@Override
	public void groupChoosed(CytanixMap group) {
		// The caller reads the result from these two extras.
		Intent data = new Intent();
		data.putExtra("name", group.getString(2307));
		data.putExtra("code", group.getLong(48));
		mActivity.setResult(Activity.RESULT_OK, data);
		mActivity.finish();
	}
	
	@Override
	public void initFragment() {
		mISelectEvent.enterChooseGroup();
	}

}
