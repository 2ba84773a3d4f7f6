/*
 * Connects FriendDataManager events to the category screen. When a load starts, it asks the
 * activity for a fresh category list, and loaded data is handed to the fragment. Finish events are
 * ignored.
 */
package com.cytanix.app.friend.simplify;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.friend.main.FriendCategoryFragment;
import com.cytanix.app.friend.main.FriendListListener;

import java.util.ArrayList;

class FriendCategoryCallback implements FriendListListener {

	final FriendCategoryActivity activity;
	final FriendCategoryFragment fragment;
	
	FriendCategoryCallback(FriendCategoryActivity ac, FriendCategoryFragment f) {
		activity = ac;
		fragment = f;
	}
	
	@Override
	public void onLoadStarted(ArrayList<CytanixMap> cytanixMaps) {
		activity.refreshCategories();
	}

	@Override
	public void onDataLoaded(ArrayList<CytanixMap> cytanixMaps) {
		fragment.setCategories(cytanixMaps);
	}

	@Override
	public void onLoadFinished(ArrayList<CytanixMap> cytanixMaps) {
		
	}
}
