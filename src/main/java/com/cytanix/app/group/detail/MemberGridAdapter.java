/*
 * Fills the member preview grid of GroupDetailTaskActivity. updateMembers filters and sorts
 * members, writes adminTextHidden and accountCode back into the activity, and keeps four or five
 * of them, plus a trailing empty map as the add entry when the group is manageable. Each avatar
 * carries its account code as a tag for MemberGridClickListener.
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

/**
 * 群组成员适配器.
 *
 */
class MemberGridAdapter extends BaseAdapter{

	final GroupDetailTaskActivity activity;
	private View.OnClickListener itemClickListener = new MemberGridClickListener(this);

	private ArrayList<CytanixMap> allMembers = new ArrayList<CytanixMap>();
	private ArrayList<CytanixMap> displayMembers = new ArrayList<CytanixMap>();
	
	public MemberGridAdapter(GroupDetailTaskActivity activity) {
		this.activity = activity;
	}
	
	public final void updateMembers(ArrayList<CytanixMap> membersList){
		// A null or empty list returns early, so the grid keeps its previous contents.
		if(membersList == null || membersList.size()<1)
			return;

		allMembers.clear();
		activity.adminTextHidden = false;
		for (CytanixMap member : membersList) {
			if (member == null)
				continue;

			// Entries with account code 0 under key 48 are skipped, because getView draws an
			// account code of 0 as the add button.
			if (member.getLong(48) == 0)
				continue;

			allMembers.add(member);

			// adminTextHidden becomes true if any member has role 2. accountCode takes the code of
			// a role-3 member, the last such member if there are several.
			if (!activity.adminTextHidden && member.getLong(662) == 2L) {
				activity.adminTextHidden = true;
			}else if(member.getLong(662) == 3L){
				activity.accountCode = member.getLong(48);
			}
		}
		
		if(allMembers.size() > 1){
			Collections.sort(allMembers, new MemberGridComparator(this));
		}
		
		// When adding is allowed, only four members are shown so the add entry fills the fifth
		// cell. For example, eight members in a manageable group give four member cells plus the
		// add cell.
		boolean allowAdd = activity.isManageable();
		
		displayMembers.clear();
		if (allMembers.size() > 0) {
			int count = 0;
			int allows = allowAdd ? 4 : 5;
			for (CytanixMap member : allMembers) {
				if (count == allows)
					break;
				
				displayMembers.add(member);
				count++;
			}
		}
		
		if (allowAdd) {
			CytanixMap nav = new CytanixMap();
			displayMembers.add(nav);
		}
		
		// Only displayMembers is kept; the full list is dropped once the preview is built.
		allMembers.clear();

		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return displayMembers.size();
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
		MemberGridViewHolder holder;
		// Views are looked up once per inflated cell and cached in a MemberGridViewHolder stored
		// as the cell's tag.
		if(convertView == null){
			holder = new MemberGridViewHolder(this);
			convertView = activity.getLayoutInflater().inflate(R.layout.griditem_group_member, parent, false);

			holder.avatarView = (ImageView) convertView.findViewById(R.id.head_iv);
			holder.avatarView.setOnClickListener(this.itemClickListener);
			holder.roleView = (ImageView) convertView.findViewById(R.id.head_role_iv);
			holder.roleView.setOnClickListener(this.itemClickListener);
			holder.nameView = (TextView) convertView.findViewById(R.id.name_tv);

			convertView.setTag(holder);
		}else{
			holder = (MemberGridViewHolder) convertView.getTag();
		}
		
		CytanixMap member = displayMembers.get(position);

		long accountCode = member.getLong(48);
		// The account code is stored as a Long tag. MemberGridClickListener reads it to choose
		// between opening the member's details and adding members.
		holder.avatarView.setTag(accountCode);
		
		// A nonzero code is a real member, whose role selects the badge: role 3 shows the master
		// icon, role 2 the manager icon, and any other role none.
		if (accountCode != 0) {
			holder.nameView.setVisibility(View.VISIBLE);

			CytanixApp.getInfoLoader().setMemberName(holder.nameView, activity.groupCode, accountCode,0);
			CytanixApp.getInfoLoader().setIcon(holder.avatarView, accountCode, R.drawable.ic_default);

			long role = member.getLong(662);
			if (role == 3L){
				holder.roleView.setImageResource(R.drawable.ic_group_master);
				holder.roleView.setVisibility(View.VISIBLE);
			}else if (role == 2L){
				holder.roleView.setImageResource(R.drawable.ic_group_manager);
				holder.roleView.setVisibility(View.VISIBLE);
			}else{
				holder.roleView.setVisibility(View.GONE);
			}
		}else{
			// Hiding the name and badge matters here because a recycled cell may still show them
			// from a member.
			holder.nameView.setVisibility(View.GONE);

			CytanixApp.getInfoLoader().setImageView(holder.avatarView, R.drawable.ic_group_add);
			holder.roleView.setVisibility(View.GONE);
		}
		
		return convertView;
	}
}
