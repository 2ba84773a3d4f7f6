/*
 * Shows a group's admins in a grid and opens a screen to add more. The first member list comes
 * from the "codeList" extra and is split by its key-662 value into admins (2) and ordinary members
 * (1). Only adminList feeds the grid. openAddAdmin starts GroupAddAdminActivity for a result. Any
 * result triggers reloadMembers, whose GROUP_INFO reply goes to AdminListLoadCallback.
 */
package com.cytanix.app.group.select;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsGroup;

import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

/**
 * 群管理员activity
 */
public class GroupAdminActivity extends CytanixActivity {

	/** 成员网格 **/
	private GridView memberGrid;
	/** 成员网格适配器 **/
	private AdminGridAdapter memberAdapter;

	/** 群编码 **/
	long groupCode;

	/**
	 * Passed on to GroupAddAdminActivity and sent under key 713 in reloadMembers.
	 */
	private long token;
	/** 群名称 **/
	private String groupName;

	/** 管理员列表 **/
	private ArrayList<CytanixMap> adminList;
	/** 普通成员列表 **/
	private ArrayList<CytanixMap> normalMemberList;

	private void initViews() {
		((TextView) findViewById(R.id.app_common_bar_title_tv)).setText(getString(R.string.group_set_admin));
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);

		memberGrid = (GridView) findViewById(R.id.member_gv);

		memberAdapter = new AdminGridAdapter(this);
		memberGrid.setAdapter(memberAdapter);
	}

	final void openAddAdmin() {
		Intent intent = new Intent(this, GroupAddAdminActivity.class);
		intent.putExtra("groupCode", this.groupCode);
		intent.putExtra("groupName", this.groupName);
		intent.putExtra("token", this.token);
		startActivityForResult(intent, 4118);
	}

	void setAdmin(long opCode) {
		CytanixMap map = new CytanixMap();
		map.put(257, groupName);
		map.put(2048, groupCode);
		map.put(2050, opCode); // 被操作者
		submit(2, InsGroup.GROUP_DELETE_ADMIN, map, new DeleteAdminCallback(this));
	}

	/**
	 * A null or empty list leaves both lists as they were. An entry is dropped if the map is null,
	 * its code is 0, or its key-662 value is other than 1 or 2.
	 */
	void splitMembers(ArrayList<CytanixMap> list) {
		if (list != null && list.size() >= 1) {
			adminList.clear();
			normalMemberList.clear();
			for (CytanixMap m : list) {
				if (m == null || m.getLong(48) == 0) {
					continue;
				}
				if (m.getLong(662) == 2) {
					adminList.add(m);
				} else if (m.getLong(662) == 1) {
					normalMemberList.add(m);
				}
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Reloads on every return, whatever requestCode and resultCode are, a cancel included.
		reloadMembers();
	}

	final void refreshGrid() {
		if (adminList != null) {
			memberAdapter.setItems(adminList);
		}
	}

	final void reloadMembers() {
		CytanixMap map = new CytanixMap();
		map.put(2048, groupCode);
		// Same request shape as MemberListManager.requestMemberList, except that key 739 is 2
		// here.
		map.put(739, 2L);
		map.put(713, token);
		map.put(-30432, 2L);
		map.put(-30457, 0L);
		submit(2, InsGroup.GROUP_INFO, map, new AdminListLoadCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.app_common_bar_left_iv:
			GroupAdminActivity.this.finish();
			break;
		default:
			break;
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_set_admin);

		adminList = new ArrayList<CytanixMap>();
		normalMemberList = new ArrayList<CytanixMap>();

		Intent intent = getIntent();

		if (intent != null) {
			ArrayList<CytanixMap> members = new ArrayList<CytanixMap>();

			members = (ArrayList<CytanixMap>) intent.getSerializableExtra("codeList");
			splitMembers(members);

			groupCode = intent.getLongExtra("groupCode", 0);
			groupName = intent.getStringExtra("groupName");
			token = intent.getLongExtra("token", 0);
		}
		initViews();
		refreshGrid();
	}

}
