/*
 * Shows the blacklisted friends. onCreate builds the list adapter first, then submits a
 * friend-list request whose map holds key 739 set to 4L, and BlackListCallback handles the
 * response. When a launched screen returns result code 259, the row at position is removed from
 * the adapter.
 */
package com.cytanix.app.setup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsFriend;

import com.cytanix.app.friend.main.FriendListController;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

/**
 * 黑名单
 */
public class SetupBlackListActivity extends CytanixActivity {

	BlackListAdapter blackListAdapter;
	FriendListController friendLoader;
	/**
	 * Index that onActivityResult removes on code 259; this class only reads it, and its default
	 * is 0.
	 */
	int position;
	
	private void bindListeners() {
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
	}
	
	private void initList() {
		((TextView) findViewById(R.id.app_common_bar_title_tv)).setText(getResources().getString(R.string.setup_privacy_black));
		ListView listView = (ListView) findViewById(R.id.setup_black_list_lv);
		// Turns off the ListView scrolling cache, so children are not drawn into a cache bitmap
		// while scrolling.
		listView.setScrollingCacheEnabled(false);
		blackListAdapter = new BlackListAdapter(this, this, listView);
		listView.setAdapter(blackListAdapter);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_setup_black);
		
		initList();
		bindListeners();
		// initList runs first, so the adapter already exists when loadBlackList submits its
		// request.
		friendLoader = new FriendListController(new BlackListCallbackListener(this));
		loadBlackList();
	}
	
	private void loadBlackList() {
		CytanixMap data = new CytanixMap();
		data.put(739, 4L);
		submit(2, InsFriend.FRIEND_LIST, data, new BlackListCallback(this));
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The null check covers a result that arrives when no adapter has been set.
		if (resultCode == 259 && blackListAdapter != null) {
			blackListAdapter.removeItem(position);
		}
	}
	
	@Override
	public void onClick(View v) {
		// super.onClick runs before the back arrow is handled, so base-class click handling still
		// applies.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.app_common_bar_left_iv:
			finish();
			break; 
		}
	}
}
