/*
 * Takes the category list from the engine and passes a non-empty list found at key 2578 to the
 * activity's data manager. Any other outcome only refreshes the adapter.
 */
package com.cytanix.app.friend.main;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

/**
 * 加载分组引擎回调
 */
class CategoryLoadCallback extends EngineCallback {
	
	final FriendCategoryEditActivity activity;

	CategoryLoadCallback(FriendCategoryEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int resultCode, CytanixMap resultMap) {
		if ((resultCode == 0 || resultCode == 65637) && resultMap != null) {
			ArrayList<CytanixMap> list = resultMap.getList_CytanixMap(2578);
			if (list != null && list.size() > 0) {
				activity.dataManager.loadGroups(list);
				return;
			}
		}
		
		// FriendCategoryAdapter.setItems(null) only notifies, so the rows already shown stay in
		// place.
		activity.adapter.setItems(null);
	}

}
