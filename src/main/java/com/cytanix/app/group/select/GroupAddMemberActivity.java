/*
 * Lets the user pick friends to invite into an existing group. onCreate rejects a missing intent
 * or a groupCode of 0 with a toast and finish(). It then hosts an AddMemberListFragment whose
 * arguments carry the group's current codes under "code". GroupAddMemberFragment.populateList
 * reads those codes as exclusions. inviteMembers turns the chosen maps into codes and submits one
 * GROUP_INVITE_MEMBER request, handled by InviteCallback.
 */
package com.cytanix.app.group.select;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsGroup;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.friend.LetterDrawerLayoutUtil;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class GroupAddMemberActivity extends CytanixActivity {
	private long groupCode;
	private String groupName;
	private long[] codeList;
	GroupAddMemberFragment memberFragment;

	/**
	 * Codes are read from key 48 and zeros are dropped; for example, three picks where one has no
	 * code send two codes. If every pick lacks a code, the same toast as for an empty selection is
	 * shown and nothing is sent.
	 */
	final void inviteMembers(ArrayList<CytanixMap> list) {
		if (list == null || list.size() <= 0) {
			toast("请先选择好友");
			return;
		}
		ArrayList<Long> members = new ArrayList<Long>();
		for (CytanixMap m : list) {
			long code = m.getLong(48);
			if (code != 0) {
				members.add(code);
			}
		}
		if (members.size() < 1) {
			toast("请先选择好友");
			return;
		}
		CytanixMap map = new CytanixMap();
		map.put(2048, groupCode);
		map.putList_Long(51, members);
		map.put(257, groupName);
		CytanixApp.getEngineLoader().submit(2, "正在邀请加入...", InsGroup.GROUP_INVITE_MEMBER,
				map, new InviteCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		if (intent == null) {
			toast("数据错误");
			finish();
		} else {
			groupCode = intent.getLongExtra("groupCode", 0);
			if (groupCode == 0) {
				toast("数据错误");
				finish();
			} else {
				codeList = intent.getLongArrayExtra("codeList");
				groupName = intent.getStringExtra("groupName");
				setContentView(R.layout.activity_friend_select);
				findViewById(R.id.app_common_bar_left_iv).setOnClickListener(new DrawerBackClickListener(this));
				((TextView) findViewById(R.id.app_common_bar_title_tv)).setText("添加群成员");
				TextView confirm = (TextView) findViewById(R.id.app_common_bar_right_tv);
				memberFragment = new AddMemberListFragment(this, confirm);
				FragmentManager fragmentManager = getSupportFragmentManager();
				FragmentTransaction ft = fragmentManager.beginTransaction();
				ft.replace(R.id.fragment_rlyt, memberFragment);
				ft.commit();
				// Arguments are set only when codes were passed; otherwise populateList sets no
				// exclusions.
				if (codeList != null && codeList.length > 0) {
					Bundle bundle = new Bundle();
					bundle.putLongArray("code", codeList);
					memberFragment.setArguments(bundle);
				}
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// With the letter drawer open, back only closes it and returns false without calling
		// super, so the activity stays open.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			LetterDrawerLayoutUtil drawerUtil = memberFragment.getDrawerUtil();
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
