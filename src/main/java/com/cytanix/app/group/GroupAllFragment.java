/*
 * Tab page that lists all groups through a GroupHeaderAdapter. Creating its view asks
 * GroupMainActivity to fetch the list, and the sorted result comes back later through
 * updateGroups. Tapping a row opens GroupDetailActivity with that group's fields.
 * GroupMainActivity handles the 4113 result and removes the group.
 */
package com.cytanix.app.group;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.group.detail.GroupDetailActivity;
import com.cytanix.app.widgets.CytanixFragment;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class GroupAllFragment extends CytanixFragment implements
		AdapterView.OnItemClickListener {
	
	GroupMainActivity activity;
	
	private GroupHeaderAdapter listAdapter;
	
	/**
	 * The no-argument form leaves activity null until onAttach sets it from the host.
	 */
	public GroupAllFragment() {
	}
	
	GroupAllFragment(GroupMainActivity context) {
		this.activity = context;
	}
	
	@Override
	public void onAttach(Activity context) {
		super.onAttach(context);
		if (context instanceof GroupMainActivity) {
			this.activity = (GroupMainActivity) context;
		}
	}
	
	/**
	 * Results that arrive before the view exists are dropped, because listAdapter is created only
	 * in onCreateView.
	 */
	final void updateGroups(ArrayList<CytanixMap> groups) {
		if (listAdapter != null) {
			listAdapter.setItems(groups);
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_group_all, container,
				false);
		ListView listView = (ListView) view.findViewById(R.id.group_lv);
		listView.setScrollingCacheEnabled(false);
		listAdapter = new GroupHeaderAdapter(this);
		listView.setAdapter(listAdapter);
		listView.setOnItemClickListener(this);
		
		// Runs every time the view is created, so switching back to this tab fetches the list
		// again.
		activity.loadGroupList();
		
		return view;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(mActivity, GroupDetailActivity.class);
		CytanixMap group = listAdapter.getMap(position);
		intent.putExtra("groupCode", group.getLong(48));
		intent.putExtra("role", group.getLong(714));
		intent.putExtra("token", group.getLong(713));
		intent.putExtra("assistorparam", group.getLong(696));
		intent.putExtra("comeFrom", "GroupMainActivity");
		// Started from the host activity so the result reaches GroupMainActivity.onActivityResult
		// under the same request code.
		mActivity.startActivityForResult(intent, 4113);
	}
	
}
