/*
 * Shows friend categories inside a FriendCategoryFragment. On start, loadCategories submits
 * FRIEND_LIST, and FriendCategoryListCallback feeds the reply to categoryPresenter. That
 * presenter's FriendCategoryCallback then calls refreshCategories, whose FRIEND_CATEGORYLIST reply
 * goes to categoryPresenter.loadGroups, and loaded data reaches the fragment. A registered
 * broadcast receiver and results from the category edit screen also trigger refreshCategories.
 */
package com.cytanix.app.friend.simplify;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsFriend;

import com.cytanix.app.friend.main.CallbackReceiver;
import com.cytanix.app.friend.main.FriendCategoryEditActivity;
import com.cytanix.app.friend.main.FriendCategoryFragment;
import com.cytanix.app.friend.main.FriendDataManager;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

public class FriendCategoryActivity extends CytanixActivity {
	
	/**
	 * Registered in onCreate and unregistered in onDestroy.
	 */
	private CallbackReceiver categoryReceiver;
	/**
	 * FriendCategoryListCallback and FriendCategoryUpdateCallback call this field directly.
	 */
	FriendDataManager categoryPresenter;
	
	private void initTitleBar() {
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		
		TextView title = (TextView) findViewById(R.id.app_common_bar_title_tv);
		title.setText(R.string.friend_category);
		
		ImageView button = (ImageView) findViewById(R.id.app_common_bar_right_iv);
		button.setImageResource(R.drawable.ic_titlebar_manage);
		button.setVisibility(View.VISIBLE);
		button.setOnClickListener(this);
	}
	
	private void loadCategories() {
		CytanixMap input = new CytanixMap();
		input.put(739, 1L);
		input.put(662, 0L);
		submit(2, InsFriend.FRIEND_LIST, input, new FriendCategoryListCallback(this));
	}
	
	final void refreshCategories() {
		CytanixMap input = new CytanixMap();
		// Key -30432 is sent with 2, and FriendCategoryUpdateCallback handles the reply.
		input.put(-30432, 2L);
		submit(2, InsFriend.FRIEND_CATEGORYLIST, input, new FriendCategoryUpdateCallback(this));
	}
	
	private void registerCategoryReceiver() {
		categoryReceiver = new CallbackReceiver(new FriendCategoryChangeListener(this));
		IntentFilter filter = new IntentFilter();
		// Only broadcasts with action "friend" get through, and FriendCategoryChangeListener then
		// acts only on type 2.
		filter.addAction("friend");
		registerReceiver(categoryReceiver, filter);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// Only the result code is checked, so any activity started for a result that returns
		// RESULT_OK triggers a refresh. Code 257 removes the entry named by the "groupcode" extra.
		switch (resultCode) {
		case Activity.RESULT_OK:
			refreshCategories();
			break;
		case 257://删除了分类
			categoryPresenter.removeFriend(data.getLongExtra("groupcode", 0));
			break;
		}
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.app_common_bar_left_iv://返回
			finish();
			break;
		case R.id.app_common_bar_right_iv:// 管理
			Intent addGroup = new Intent(this, FriendCategoryEditActivity.class);
			addGroup.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			// The edit screen is started with request code 17, and its result is handled in
			// onActivityResult.
			startActivityForResult(addGroup, 17);
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_friend_category);
		initTitleBar();
		
		FriendCategoryFragment fragment = new FriendCategoryFragment();
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		ft.replace(R.id.container, fragment);
		ft.commit();
		
		// The fragment must exist before this line, because FriendCategoryCallback pushes loaded
		// data straight into it.
		categoryPresenter = new FriendDataManager(new FriendCategoryCallback(this, fragment));
		
		// The receiver is registered before the first load, so a change broadcast while loading
		// still causes a refresh.
		registerCategoryReceiver();
		loadCategories();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (categoryReceiver != null) {
			unregisterReceiver(categoryReceiver);
		}
		categoryPresenter.destroy();
	}

}
