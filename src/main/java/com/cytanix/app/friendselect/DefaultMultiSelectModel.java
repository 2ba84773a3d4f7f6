/*
 * Multi-select model that ends the picker with result code 100 and an intent holding the key-48
 * long of each picked entry under codelist.
 */
package com.cytanix.app.friendselect;

import android.content.Intent;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.widgets.CytanixActivity;

import java.util.ArrayList;

/**
 * 默认的多选添加联系人.返回值:codelist 值为ArrayList<Long>
 */
public class DefaultMultiSelectModel extends AbsSelectFriendModel {

	public DefaultMultiSelectModel(CytanixActivity activity, Intent intent, ChooseListener event) {
		super(activity, intent, event);
	}

	
	@Override
	public void initFragment() {
		mISelectEvent.enterChooseMulti(); 
	}
	
	@Override
	public boolean isNeedGroup() {
		return false;
	}
	
	@Override
	public void multiFriendChoosed(ArrayList<CytanixMap> chooseDatas) {
		Intent intent = new Intent();
		ArrayList<Long> codes = new ArrayList<Long>();
		// The codes keep the list's order; the fragment shows a toast instead of calling here when
		// nothing is chosen.
		for(int i = 0; i < chooseDatas.size(); i++) {
			codes.add(chooseDatas.get(i).getLong(48));
		}
		intent.putExtra("codelist", codes);
		mActivity.setResult(100, intent);
		mActivity.finish();
	}

	@Override
	public void rightIvChoosed(ArrayList<CytanixMap> chooseDatas) {
	}

}
