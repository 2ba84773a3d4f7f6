/*
 * Picks contacts to either open a one-to-one chat or create a new group. onMembersSelected gathers
 * the chosen codes plus any code preselected through the "code" extra. Exactly one code opens
 * ChatActivity. More codes submit GROUP_CREATE_ROOM with a generated name, and GroupCreateCallback
 * keeps the code list. createGroup, given the new group's code, then invites that list and hands
 * the reply to GroupEnterChatCallback.
 */
package com.cytanix.app.group.select;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsGroup;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.chat.ChatActivity;
import com.cytanix.app.chat.message.ChatData;
import com.cytanix.app.friend.FriendMultiSelectFragment;
import com.cytanix.app.friend.LetterDrawerLayoutUtil;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class GroupCreatSelectActivity extends CytanixActivity {

	private FriendMultiSelectFragment selectFragment;
	private long preselectCode;
	boolean creatingGroup;

	protected void onMembersSelected(ArrayList<CytanixMap> list) {
		if (list == null || list.size() < 1) {
			toast("请先选择联系人");
			return;
		}
		// Each selected map adds its key-48 code, and the preselected code is appended last. For
		// example, one friend with no preselect gives one code and a chat; one friend plus a
		// preselect gives two codes and a group.
		ArrayList<Long> list_long = new ArrayList<Long>();
		for (CytanixMap map : list) {
			list_long.add(map.getLong(48));
		}
		if (preselectCode != 0) {
			list_long.add(preselectCode);
		}
		if (list_long.size() == 1) {
			Intent intent = new Intent(this, ChatActivity.class);
			ChatData chatData = new ChatData();
			chatData.msgId = list_long.get(0);
			intent.putExtra("ChatParam", chatData);
			startActivity(intent);
			finish();
		} else {
			creatingGroup = false;
			// The group name is the user's own name cut to 8 characters, plus 的群; a 10-character
			// name keeps only its first 8.
			String name = CytanixApp.getInfoLoader().getName(mApplication.getAccountCode()).toString();
			if (name.length() > 8) {
				name = name.substring(0, 8);
			}
			createGroupWithName(name + "的群", list_long);
		}
	}

	private void createGroupWithName(String name, ArrayList<Long> list) {
		CytanixMap map = new CytanixMap();
		map.put(2307, name);
		submit(2, InsGroup.GROUP_CREATE_ROOM, map, new GroupCreateCallback(this, list));
	}

	/**
	 * cabinet is the new group's code. It goes under key 2048, the key groupCode uses elsewhere,
	 * and also into the callback.
	 */
	void createGroup(long cabinet, ArrayList<Long> list) {
		CytanixMap map = new CytanixMap();
		map.put(2048, cabinet);
		map.putList_Long(51, list);
		submit(2, InsGroup.GROUP_INVITE_MEMBER, map, new GroupEnterChatCallback(this, cabinet));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.app_common_bar_left_iv:
			// The title-bar back button behaves like the back key: an open drawer is closed
			// instead of finishing the activity.
			LetterDrawerLayoutUtil drawerUtil = selectFragment.getDrawerUtil();
			if (drawerUtil != null) {
				if (drawerUtil.isDrawerOpen()) {
					drawerUtil.closeDrawer();
					return;
				} 
			}
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (mApplication.isVistor()) {
			toast("游客不具有建群权限");
			finish();
		}

		Intent intent = getIntent();
		preselectCode = intent.getLongExtra("code", 0);
		creatingGroup = true;

		setContentView(R.layout.activity_friend_select);
		((TextView) findViewById(R.id.app_common_bar_title_tv)).setText("选择联系人");
		TextView confirm = (TextView) findViewById(R.id.app_common_bar_right_tv);
		selectFragment = new GroupCreatFriendFragment(this, confirm);
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction ft = fragmentManager.beginTransaction();
		ft.replace(R.id.fragment_rlyt, selectFragment);
		ft.commit();
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		// Only a non-zero preselect is passed to the fragment, under selectCodeList.
		if (preselectCode != 0) {
			long[] code = new long[] { preselectCode };
			Bundle bundle = new Bundle();
			bundle.putLongArray("selectCodeList", code);
			selectFragment.setArguments(bundle);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			LetterDrawerLayoutUtil drawerUtil = selectFragment.getDrawerUtil();
			if (drawerUtil != null) {
				if (drawerUtil.isDrawerOpen()) {
					drawerUtil.closeDrawer();
					return false;
				}
			}
		}

		return super.onKeyDown(keyCode, event);
	}
}
