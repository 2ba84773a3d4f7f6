/*
 * Lets the user pick several members of the group given by the "groupCode" extra.
 * MemberListManager loads the members, leaving out the codes in "removecode", and passes them back
 * through the MemberListView calls. setMembers fills the main list. removeMembers fills the search
 * result list in the letter drawer. Taps toggle a member by item id. The confirm button hands the
 * main adapter's selected members to the subclass's onSearchResult. onFilter forwards search text
 * from the drawer to the manager.
 */
package com.cytanix.app.group.common;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.LongSparseArray;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.friend.LetterDrawerLayoutUtil;
import com.cytanix.app.friend.SearchListener;
import com.cytanix.app.group.member.MemberListManager;
import com.cytanix.app.group.member.MemberListView;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

/**
 * 群成员多选的基类: 列出群成员(不含 "removecode" 里的), 点选后确认, 选中的成员交给 onSearchResult.
 */
public abstract class MemberMultiBaseActivity extends CytanixActivity implements MemberListView, SearchListener, AdapterView.OnItemClickListener {

	/**
	 * 0 when the extra is missing.
	 */
	protected long groupCode;
	protected LetterDrawerLayoutUtil drawerUtil;
	/** 以成员号为 key: true 选中, false 锁定, null 未选 */
	final LongSparseArray<Boolean> selectionState = new LongSparseArray<Boolean>();

	private MemberMultiAdapter adapter;
	private MemberMultiAdapter searchAdapter;
	private MemberListManager memberManager;

	protected abstract void onSearchResult(ArrayList<CytanixMap> selected);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_member_multi);
		Intent intent = getIntent();
		groupCode = intent.getLongExtra("groupCode", 0);

		((TextView) findViewById(R.id.app_common_bar_title_tv)).setText("选择群成员");
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		findViewById(R.id.app_common_bar_right_tv).setOnClickListener(this);

		// This activity is both the owner and the SearchListener, so drawer searches arrive at
		// onFilter.
		drawerUtil = new LetterDrawerLayoutUtil(this, (DrawerLayout) findViewById(R.id.drawer_layout), this);
		ListView listView = (ListView) findViewById(R.id.member_lv);
		adapter = new MemberMultiAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);

		// Created after the list and adapter exist, since it reports members back into them
		// through this activity.
		memberManager = new MemberListManager(this, groupCode, this);
		// May be null when the caller passed no "removecode" array.
		memberManager.setExcludeCodes(intent.getLongArrayExtra("removecode"));
	}

	@Override
	protected void onDestroy() {
		// Released before super.onDestroy so the manager no longer calls back into this activity
		// once it is torn down.
		memberManager.destroy();
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.app_common_bar_left_iv:
			finish();
			break;
		case R.id.app_common_bar_right_tv:
			// The activity stays open; any closing is left to onSearchResult.
			onSearchResult(adapter.getSelectedMembers());
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The tap may come from the main list or the search result list, so the adapter is taken
		// from the parent, not from a field.
		MemberMultiAdapter clicked = (MemberMultiAdapter) parent.getAdapter();
		// Toggled by member id, not position, so the same member is found in either list.
		clicked.toggleChecked(clicked.getItemId(position));
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onFilter(String search) {
		memberManager.filter(search);
	}

	@Override
	public int getMemberCount() {
		return 0;
	}

	@Override
	public void setMembers(ArrayList<CytanixMap> members) {
		adapter.setMembers(members);
	}

	@Override
	public void appendMembers(ArrayList<CytanixMap> members) {
	}

	@Override
	public void removeMembers(ArrayList<CytanixMap> members) {
		ListView resultList = drawerUtil.getResultListView();
		// A new adapter is made on first use, or when the result list has lost its adapter. The
		// click listener is set again each time.
		if (searchAdapter == null || resultList.getAdapter() == null) {
			searchAdapter = new MemberMultiAdapter(this);
			resultList.setAdapter(searchAdapter);
			resultList.setOnItemClickListener(this);
		}
		searchAdapter.setMembers(members);
	}

}
