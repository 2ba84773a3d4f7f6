/*
 * Hosts the category list as a pinned, expandable list whose floating header is bound by
 * ExpandableGroupBinder. setCategories hands the groups to the adapter, then switches between the
 * list and a no-data view. That view is inflated from a ViewStub the first time it is needed. The
 * adapter exists from onCreate, or from onCreateView after a rebuild, until onDestroyView releases
 * it; setCategories does nothing while it is null.
 */
package com.cytanix.app.friend.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.friend.select.FriendCategoryManagerSelectActivity;
import com.cytanix.app.widgets.CytanixFragment;
import com.cytanix.app.widgets.listview.PinnedExpandableListView;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

/**
 * 我的分组Fragment
 */
public class FriendCategoryFragment extends CytanixFragment {

	FriendCategoryExpandableAdapter adapter;
	private PinnedExpandableListView listView;
	private LinearLayout emptyView;
	private View rootView;
	
	private void showEmptyView(boolean isEmpty) {
		
		// A ViewStub can be inflated only once, so a non-null emptyView records that it already
		// was. The create-group button inside it opens the member picker.
		if (emptyView == null) {
			((ViewStub)rootView.findViewById(R.id.view_no_data)).inflate();
			emptyView = (LinearLayout) rootView.findViewById(R.id.friend_category_nodata_llyt);
			rootView.findViewById(R.id.create_group_btn).setOnClickListener(this);
		}
		
		if (isEmpty) {
			listView.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
		} else {
			emptyView.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 
	 * @param groups 分组列表
	 */
	public void setCategories(ArrayList<CytanixMap> groups) {
		if(adapter != null) {
			adapter.setGroups(groups);
			// The size is read after setGroups, so a null list keeps the previous groups and their
			// empty or non-empty state.
			if (adapter.getGroupSize() == 0) {
				showEmptyView(true);
			} else {
				showEmptyView(false);
			}
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.create_group_btn:
			//跳转到新建分组界面
			startActivity(new Intent(activity, FriendCategoryManagerSelectActivity.class));
			break;
		default:
			break;

		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created in onCreate; onDestroyView releases it and onCreateView makes a new one.
		adapter = new FriendCategoryExpandableAdapter(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_friend_category, container, false);

		listView = (PinnedExpandableListView) rootView.findViewById(R.id.friend_category_exlistview);
		// This separate group row is not attached to the list; it serves as the pinned header that
		// stays at the top while scrolling.
		View groupView = inflater.inflate(R.layout.listitem_friend_category_group, listView, false);

		//实现悬停
		ExpandableGroupBinder expandableGroupBinder = new ExpandableGroupBinder(this);
		listView.setPinnedView(groupView, expandableGroupBinder);

		if (adapter == null) {
			adapter = new FriendCategoryExpandableAdapter(this);
		}
		listView.setAdapter(adapter);
		listView.setOnChildClickListener(new FriendCategoryChildClickListener(this));
		return rootView;
	}

	@Override
	public void onDestroyView() {

		if (emptyView != null) {
			// Dropping the reference means the layout created by the next onCreateView inflates
			// its own stub again.
			emptyView = null;
		}
		
		if(adapter != null) {
			adapter.release();
			adapter = null;
		}

		super.onDestroyView();
	}
}
