/*
 * Shows members grouped in an expandable list for the time sort; setMembers forwards to its
 * TimeMemberAdapter once the view has been created.
 */
package com.cytanix.app.group.member;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.widgets.CytanixFragment;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

/**
 * 根据时间排序的布局
 */
public class GroupMemberTimeFragment extends CytanixFragment {

	/**
	 * Unlike the default fragment's adapter, this one stays set after onDestroyView.
	 */
	private TimeMemberAdapter adapter;
	private ExpandableListView expandableList;
	
	public void setMembers(ArrayList<CytanixMap> members) {
		if (adapter != null) {
			adapter.setItems(members);
		}
	}
	
	/**
	 * Same check as the default fragment: false for an empty list, otherwise true only when
	 * position 0 is first and its top is at 0.
	 */
	public boolean isListAtTop() {
		View c = expandableList.getChildAt(0);
		if (c != null) {
			return (expandableList.getFirstVisiblePosition() == 0) && (c.getTop() == 0);
		}
		return false;
	}
	
	@Override
	public View onCreateView(LayoutInflater infaltor, ViewGroup container, Bundle savedInstanceState) {
		View layout = infaltor.inflate(R.layout.fragment_group_member_time, container, false);
		expandableList = (ExpandableListView) layout.findViewById(R.id.member_elv);
		
		// Reads the role the activity stored in a static field in onCreate.
		adapter = new TimeMemberAdapter(this, expandableList, GroupMemberListActivity.role);
		expandableList.setAdapter(adapter);
		
		return layout;
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}
	
}
