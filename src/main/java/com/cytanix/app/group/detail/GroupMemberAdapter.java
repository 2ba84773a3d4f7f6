/*
 * Grid adapter that shows a short preview of the group's members. setMembers filters and sorts the
 * list it is given, records on the activity whether a deputy manager exists and who the master is,
 * then keeps only the first few members. When the user may add members it also appends a blank
 * entry, which getView draws as an add button. Each head image carries its account code as a tag,
 * so the shared MemberClickListener can either open a profile or start adding a member.
 */
package com.cytanix.app.group.detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;
import java.util.Collections;

class GroupMemberAdapter extends BaseAdapter {

	final GroupDetailGeneralActivity activity;
	private View.OnClickListener clickListener = new MemberClickListener(this);
	/**
	 * Working list that is filled and cleared again within a single setMembers call. Only
	 * shownMembers outlives the call.
	 */
	private ArrayList<CytanixMap> allMembers = new ArrayList<CytanixMap>();
	private ArrayList<CytanixMap> shownMembers = new ArrayList<CytanixMap>();

	public GroupMemberAdapter(GroupDetailGeneralActivity activity) {
		this.activity = activity;
	}

	final void setMembers(ArrayList<CytanixMap> members) {
		// A null or empty list leaves the current grid, the deputy flag and the master code
		// unchanged.
		if (null != members && members.size() >= 1) {
			allMembers.clear();
			activity.hasDeputyManager = false;
			for (CytanixMap member : members) {
				if (member == null) {
					continue;
				}
				// Entries with account code 0 are dropped, because getView and MemberClickListener
				// treat code 0 as the add-member cell.
				if (member.getLong(48) != 0) {
					allMembers.add(member);
					// role 2: deputy manager, role 3: group master
					if (!activity.hasDeputyManager
							&& member.getLong(662) == 2) {
						activity.hasDeputyManager = true;
					} else if (member.getLong(662) == 3) {
						activity.masterCode = member.getLong(48);
					}
				}
			}
			if (allMembers.size() > 1) {
				Collections.sort(allMembers, new MemberComparator(this));
			}
			boolean isExecutor = activity.canAddMember();
			shownMembers.clear();
			if (allMembers.size() > 0) {
				// The grid holds at most five cells either way. For example, 12 members with add
				// rights give four members plus the add cell, and without add rights five members.
				int showCount = isExecutor ? 4 : 5;
				int i = 0;
				for (CytanixMap member : allMembers) {
					if (i == showCount) {
						break;
					}
					shownMembers.add(member);
					++i;
				}
			}
			if (isExecutor) {
				// An empty map becomes the add entry; getView draws any cell whose account code
				// reads 0 as the add button.
				shownMembers.add(new CytanixMap());
			}
			allMembers.clear();
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return shownMembers.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MemberViewHolder holder;
		if (convertView == null) {
			holder = new MemberViewHolder(this);
			convertView = activity.getLayoutInflater().inflate(
					R.layout.griditem_group_member, parent, false);
			holder.headView = (ImageView) convertView
					.findViewById(R.id.head_iv);
			holder.headView.setOnClickListener(clickListener);
			holder.roleView = (ImageView) convertView
					.findViewById(R.id.head_role_iv);
			holder.roleView.setOnClickListener(clickListener);
			holder.nameView = (TextView) convertView.findViewById(R.id.name_tv);
			convertView.setTag(holder);
		} else {
			holder = (MemberViewHolder) convertView.getTag();
		}
		CytanixMap member = shownMembers.get(position);
		long accountCode = member.getLong(48);
		// Storing the code as a Long tag lets MemberClickListener tell a member (non-zero) from
		// the add cell (zero).
		holder.headView.setTag(Long.valueOf(accountCode));
		if (accountCode != 0) {
			holder.nameView.setVisibility(View.VISIBLE);
			CytanixApp.getInfoLoader().setMemberName(holder.nameView,
					activity.groupCode, accountCode, 0f);
			CytanixApp.getInfoLoader().setIcon(holder.headView, accountCode, R.drawable.ic_default);
			long role = member.getLong(662);
			if (role == 3) {
				holder.roleView.setImageResource(R.drawable.ic_group_master);
				holder.roleView.setVisibility(View.VISIBLE);
			} else if (role == 2) {
				holder.roleView.setImageResource(R.drawable.ic_group_manager);
				holder.roleView.setVisibility(View.VISIBLE);
			} else {
				// A recycled cell may still show an earlier member's badge, so it has to be hidden
				// explicitly here.
				holder.roleView.setVisibility(View.GONE);
			}
		} else {
			holder.nameView.setVisibility(View.GONE);
			CytanixApp.getInfoLoader().setImageView(holder.headView,
					R.drawable.ic_group_add);
			holder.roleView.setVisibility(View.GONE);
		}
		return convertView;
	}

}
