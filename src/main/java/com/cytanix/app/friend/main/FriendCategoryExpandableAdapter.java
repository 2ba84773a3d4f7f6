/*
 * Feeds the pinned, expandable category list. Each group is a category map, and its children are
 * the member maps in that category's list under key 675. Group rows show the name under key 256
 * with an expanded or collapsed indicator. Member rows reuse the plain friend row layout and its
 * seal display through FriendAdapter.showSeals. The fragment hands groups in through setGroups and
 * drops them with release; after that, getGroupCount reports 0.
 */
package com.cytanix.app.friend.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class FriendCategoryExpandableAdapter extends BaseExpandableListAdapter {

	private LayoutInflater inflater;
	private ArrayList<CytanixMap> groups;
	/**
	 * The owning fragment, whose activity supplies the inflater.
	 */
	final FriendCategoryFragment fragment;

	public FriendCategoryExpandableAdapter(FriendCategoryFragment fragment) {
		super();
		this.fragment = fragment;
		this.inflater = LayoutInflater.from(fragment.activity);
		this.groups = new ArrayList<CytanixMap>();
	}

	public int getGroupSize() {
		return groups.size();
	}

	public CytanixMap getGroupMap(int groupPosition) {
		return groups.get(groupPosition);
	}
	
	public CytanixMap getMember(int groupPosition, int childPosition) {
		// This reads the member list without a guard. getChildrenCount reads the same list inside
		// a try and treats a failure as zero children.
		return groups.get(groupPosition).getList_CytanixMap(675).get(childPosition);
	}

	/**
	 * The caller's list is emptied after its contents are copied, so the caller should not rely on
	 * it afterwards. A null list keeps the current groups and only refreshes.
	 */
	public void setGroups(ArrayList<CytanixMap> groups) {

		if(groups == null) {
			notifyDataSetChanged();
		} else {
			this.groups.clear();
			this.groups.addAll(groups);
			groups.clear();
			notifyDataSetChanged();
		}
	}

	/**
	 * After release, groups is null: getGroupCount then returns 0, while the other accessors read
	 * groups directly.
	 */
	public void release() {
		if (groups != null) {
			groups.clear();
			groups = null;
		}
	}

	/** 群组内容 */
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return getMember(groupPosition, childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// The child id is the member code under key 55. The click listener passes this code on to
		// open the friend detail.
		return getMember(groupPosition, childPosition).getLong(55);
	}

	/** 分组内容item */
	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

		ChildViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.listitem_friend_member, parent, false);
			
			holder = new ChildViewHolder(this);
			holder.nameView = (TextView) convertView.findViewById(R.id.friend_name_tv);
			holder.headView = (ImageView) convertView.findViewById(R.id.friend_head_iv);
			holder.divider = convertView.findViewById(R.id.divide_line);
			
			holder.sealViews = new ImageView[7];
			holder.sealViews[0] = (ImageView) convertView.findViewById(R.id.friend_seal_monday_iv);
			holder.sealViews[1] = (ImageView) convertView.findViewById(R.id.friend_seal_tuesday_iv);
			holder.sealViews[2] = (ImageView) convertView.findViewById(R.id.friend_seal_wednesday_iv);
			holder.sealViews[3] = (ImageView) convertView.findViewById(R.id.friend_seal_thursday_iv);
			holder.sealViews[4] = (ImageView) convertView.findViewById(R.id.friend_seal_friday_iv);
			holder.sealViews[5] = (ImageView) convertView.findViewById(R.id.friend_seal_saturday_iv);
			holder.sealViews[6] = (ImageView) convertView.findViewById(R.id.friend_seal_sunday_iv);

			holder.identityView = (ImageView) convertView.findViewById(R.id.friend_seal_identity_iv);
			// Same sealMode rule as in FriendAdapter: the seal row is shown only for mode 1, and
			// only when the row is inflated.
			if (CytanixApp.getInstance().getEntityIssuer().sealMode == 1) {
				convertView.findViewById(R.id.friend_seal_llyt).setVisibility(View.VISIBLE);
			}
			convertView.setTag(holder);
		} else {
			holder = (ChildViewHolder) convertView.getTag();
		}
		
		// Member rows here always hide the divider, whereas FriendAdapter shows it on every row
		// except the last with the same layout.
		holder.divider.setVisibility(View.GONE);

		CytanixMap child = getMember(groupPosition, childPosition);
		// Members here are identified by the code under key 55, where FriendAdapter uses key 48.
		long symbolCode = child.getLong(55);
		String symbolName = child.getString(256);

		CytanixApp.getInfoLoader().setIcon(holder.headView, symbolCode, R.drawable.ic_default);
		// When no name is stored, the info loader fills the name view from the code instead.
		if (DataUtil.isEmpty(symbolName)) {
			CytanixApp.getInfoLoader().setName(holder.nameView, symbolCode, 0.0f);
		} else {
			holder.nameView.setText(symbolName);
		}
		
		// The seal array is read from key 1287 here, against key 1 in FriendAdapter.
		FriendAdapter.showSeals(holder.sealViews, child.getIntArray(1287));

		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		int count = 0;
		// Any failure, such as a group with no member list or a null groups list, gives zero
		// children rather than breaking the list.
		try {
			count = groups.get(groupPosition).getList_CytanixMap(675).size();
		} catch (Exception e) {
		}
		return count;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return getGroupMap(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return groups != null ? groups.size() : 0;
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Group ids come from key 48, while child ids come from key 55.
		return getGroupMap(groupPosition).getLong(48);
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

		GroupViewHolder holder;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.listitem_friend_category_group, parent, false);
			holder = new GroupViewHolder(this);
			holder.indicatorView = (ImageView) convertView.findViewById(R.id.indicator_iv);
			holder.titleView = (TextView) convertView.findViewById(R.id.title_tv);
			convertView.setTag(holder);
		} else {
			holder = (GroupViewHolder) convertView.getTag();
		}

		CytanixMap member = getGroupMap(groupPosition);
		holder.titleView.setText(member.getString(256));

		if(isExpanded) {
			holder.indicatorView.setImageResource(R.drawable.ic_friend_main_expanded);
		} else {
			holder.indicatorView.setImageResource(R.drawable.ic_friend_main_clollapse);
		}
		
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
	
}
