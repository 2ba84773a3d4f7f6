/*
 * Feeds loaded category data into FriendCategoryEditActivity's adapter. Of the three load events
 * only onDataLoaded acts, and it does nothing while the adapter is still null.
 */
package com.cytanix.app.friend.main;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

/**
 * 分组数据监听器
 */
class CategoryDataListener implements FriendListListener {
	
	final FriendCategoryEditActivity activity;
	
	CategoryDataListener(FriendCategoryEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadStarted(ArrayList<CytanixMap> list) {
		// ignore
	}

	@Override
	public void onDataLoaded(ArrayList<CytanixMap> list) {
		if (activity.adapter != null) {
			activity.adapter.setItems(list);
		}
	}

	@Override
	public void onLoadFinished(ArrayList<CytanixMap> list) {
		// ignore
	}

}
