/*
 * Shows members in a plain list with a letter drawer for quick lookup. The activity pushes data in
 * through setMembers, which reaches the adapter only while the view exists.
 */
package com.cytanix.app.group.member;

import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.friend.LetterDrawerLayoutUtil;
import com.cytanix.app.widgets.CytanixFragment;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

/**
 * 默认的显示结构
 * 
 */
public class GroupMemberDefaultFragment extends CytanixFragment {
	private ListView			listView;
	
	GroupMemberAdapter			adapter;
	LetterDrawerLayoutUtil		drawerUtil;
	
	public LetterDrawerLayoutUtil getDrawerUtil() {
		return drawerUtil;
	}
	
	public void setMembers(ArrayList<CytanixMap> members) {
		if (adapter != null) {
			adapter.setMembers(members);
		}
	}
	
	/**
	 * An empty list has no first child and reports false; otherwise it is true only when position
	 * 0 is first and its top edge sits at 0.
	 */
	public boolean isListAtTop() {
		View c = listView.getChildAt(0);
		if (c != null) {
			return (listView.getFirstVisiblePosition() == 0) && (c.getTop() == 0);
		}
		return false;
	}
	
	/**
	 * The cast requires the host activity to be GroupMemberListActivity.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.search_layout:
			((GroupMemberListActivity) activity).showActionMenu(v);
			break;
		default:
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater infaltor, ViewGroup container, Bundle savedInstanceState) {
		View layout = infaltor.inflate(R.layout.fragment_group_member_default, container, false);
		// 仿微信字母查找
		DrawerLayout drawerLayout = (DrawerLayout) layout.findViewById(R.id.drawer_layout);
		drawerUtil = new LetterDrawerLayoutUtil(activity, drawerLayout, new SearchTextListener(this));

		listView = (ListView) layout.findViewById(R.id.member_lv);
		
		listView.setScrollingCacheEnabled(false);
		// 关闭滚动缓存
		
		adapter = new GroupMemberAdapter(activity, listView, GroupMemberListActivity.role);
		listView.setAdapter(adapter);
		// A list keeps one scroll listener, so this replaces the one the adapter set on itself in
		// its constructor.
		listView.setOnScrollListener(new ListScrollListener(this));
		
		layout.findViewById(R.id.search_layout).setOnClickListener(this);
		return layout;
	}

	@Override
	public void onDestroyView() {
		// Once the adapter is nulled, setMembers does nothing until the view is created again.
		if (adapter != null) {
			adapter.clear();
			adapter = null;
		}
		super.onDestroyView();
	}
}
