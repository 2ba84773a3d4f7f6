/*
 * Hosts two tabs, all groups and group bars, by swapping one fragment into the same container,
 * plus a search popup. It owns the GroupManager. The all-groups fragment calls loadGroupList, the
 * reply goes into the manager, and the manager's results reach that fragment through
 * GroupMainListener.
 */
package com.cytanix.app.group;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsGroup;

import com.cytanix.app.group.bar.GroupBarFragment;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

public class GroupMainActivity extends CytanixActivity {

	private TextView allTab;
	private TextView categoryTab;
	/**
	 * True while the all-groups tab is shown, so a tap on the current tab does nothing instead of
	 * replacing the fragment again.
	 */
	private boolean allTabSelected = true;

	GroupAllFragment allFragment;
	private GroupBarFragment barFragment;

	GroupManager groupManager;
	
	private BaseGroupSearchDialog searchPopup;

	long giftCode;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_main);
		
		giftCode = getIntent().getLongExtra("gift_code", 0);
		allTab = (TextView) findViewById(R.id.friend_all_tv);
		categoryTab = (TextView) findViewById(R.id.friend_category_tv);
		allTab.setText("鱼群");
		categoryTab.setText("鱼吧");
		
		// Created before the first tab is shown, since that tab's view creation requests the list
		// whose reply goes to this manager.
		groupManager = new GroupManager(new GroupMainListener(this));
		
		// 默认显示所有的鱼群
		showAllGroups();
		
		allTab.setOnClickListener(this);
		categoryTab.setOnClickListener(this);
		findViewById(R.id.friend_titlebar_left_iv).setOnClickListener(this);
		findViewById(R.id.search_layout).setOnClickListener(this);
	}

	@Override
	protected void onDestroy() {
		// Unregisters the manager's receiver, stops its work thread and drops pending refreshes
		// before the activity goes away.
		groupManager.destroy();
		super.onDestroy();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.search_layout:
			showSearchPopup(v);
			break;
		case R.id.friend_titlebar_left_iv:// 左面
			finish();
			break;
		case R.id.friend_all_tv:// 群
			if (!allTabSelected) {
				allTabSelected = true;
				showAllGroups();
			}
			break;
		case R.id.friend_category_tv:// 吧
			if (allTabSelected) {
				allTabSelected = false;
				showCategoryGroups();
			}
			break;
		default:
			break;
		}
	}
	
	private void showAllGroups() {
		if (this.allFragment == null) {
			this.allFragment = new GroupAllFragment(this);
		}
		// Reuses the cached fragment. Replace drops the other tab's view, and this fragment
		// rebuilds its view and so reloads the list.
		getSupportFragmentManager().beginTransaction().replace(R.id.group_fragment, allFragment).commit();
		// The selected tab gets the white background and title text colour; the other gets the
		// dark background and white text.
		allTab.setBackgroundResource(R.drawable.bg_friend_main_top_white);
		categoryTab.setBackgroundResource(R.drawable.bg_friend_main_top_black_right);
		Resources res = getResources();
		allTab.setTextColor(res.getColor(R.color.friend_main_titlebar_text));
		categoryTab.setTextColor(res.getColor(R.color.white));
	}

	private void showSearchPopup(View parent) {
		if (searchPopup == null) {
			// The popup is made once, anchored to the tapped search bar, and shown again on later
			// taps only if it is hidden.
			searchPopup = new GroupFilterPopup(this, this, parent);
			searchPopup.show();
		} else if (!searchPopup.isShowing()) {
			// 如果群搜索浮层不是显示状态，则显示
			searchPopup.show();
		}
	}

	private void showCategoryGroups() {
		if (this.barFragment == null) {
			this.barFragment = new GroupBarFragment();
		}
		getSupportFragmentManager().beginTransaction().replace(R.id.group_fragment, barFragment).commit();
		allTab.setBackgroundResource(R.drawable.bg_friend_main_top_black_left);
		categoryTab.setBackgroundResource(R.drawable.bg_friend_main_top_white);
		Resources res = getResources();
		allTab.setTextColor(res.getColor(R.color.white));
		categoryTab.setTextColor(res.getColor(R.color.friend_main_titlebar_text));
	}
	
	/**加载鱼群列表*/
	final void loadGroupList() {
		CytanixMap beat = new CytanixMap();
		beat.put(-30432, 3L);

		submit(2, InsGroup.GROUP_TAKE_LIST, beat, new GroupListCallback(this));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 4113 is the request code GroupAllFragment uses. A missing groupCode falls back to 0,
		// which removeGroup ignores.
		if (requestCode == 4113 && resultCode == RESULT_OK && data != null) {
			// 从群详情返回后，把该群从群列表里删除
			groupManager.removeGroup(data.getLongExtra("groupCode", 0));
		}
	}

}
