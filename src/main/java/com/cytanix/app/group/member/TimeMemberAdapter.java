/*
 * Feeds an ExpandableListView with member groups. Each group is a CytanixMap whose list at key 651
 * holds that group's members. Each child row is a HorizontalSlideScrollView that can slide to show
 * a delete button, and the adapter tracks a single open row in slideView. That row closes when
 * another row opens through handle or when the list's scroll state changes. Delete clicks go
 * through TimeMemberDeleteClickListener to confirmDelete, and its dialog listeners call back into
 * resetScroll.
 */
package com.cytanix.app.group.member;

import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.widget.HorizontalSlideScrollView;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

/**
 * 成员列表适配器
 * 
 *
 */
class TimeMemberAdapter extends BaseExpandableListAdapter implements AbsListView.OnScrollListener, HorizontalSlideScrollView.OnScrollOpen {

	/**
	 * The fragment supplies the activity used for inflation, display metrics and dialogs.
	 */
	final GroupMemberTimeFragment fragment;
	
	private long groupId;
	private LayoutInflater inflater;
	/**
	 * Must be an ExpandableListView, because initLayout casts it to register the scroll listener.
	 */
	private ViewGroup listView; 
	/** 显示的列表 */
	private ArrayList<CytanixMap> items;
	
	private View.OnClickListener friendClickListener = new TimeFriendInfoClickListener(this);
	private View.OnClickListener deleteClickListener = new TimeMemberDeleteClickListener(this);
	
	/**
	 * Measured once and reused across rows. It is reset to 0 whenever a row without a delete
	 * button is bound, so the next deletable row measures it again.
	 */
	private int deleteWidth;
	/**
	 * One shared LayoutParams gives every row's content the full screen width, so anything placed
	 * beyond it appears only when the row is slid.
	 */
	private LinearLayout.LayoutParams itemParams;
	/** 左右滑动对象 */
	private HorizontalSlideScrollView slideView;
	
	public TimeMemberAdapter(GroupMemberTimeFragment fragment, ViewGroup listView, long groupId) {
		this.fragment = fragment;
		this.groupId = groupId;
		this.listView = listView;
		this.inflater = LayoutInflater.from(fragment.activity);
		this.items = new ArrayList<CytanixMap>();
		initLayout();
	}
	
	/** 确定删除 */
	void confirmDelete(long code) {
		// Each call builds a new dialog, and its OK listener captures code, so the confirmed id is
		// fixed for that dialog.
		ConfigurableDialog dialog = new ConfigurableDialog(fragment.activity, 1);
		dialog.setHint("确认删除该成员?");
		dialog.setOkClickListener(new TimeDeleteConfirmListener(this, code, dialog));
		dialog.setCancelClickListener(new TimeCancelClickListener(this, dialog));
	}
	
	/** 初始化布局 */
	private void initLayout() {
		// Screen width in pixels from the default display; it is read once, at construction.
		DisplayMetrics outMetrics = new DisplayMetrics();
		fragment.activity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
		int screenWidth = outMetrics.widthPixels;
		itemParams = new LinearLayout.LayoutParams(screenWidth, LinearLayout.LayoutParams.MATCH_PARENT);
		((ExpandableListView)listView).setOnScrollListener(this);
	}
	
	public CytanixMap getItem(int position) {
		return items.get(position);
	}
	
	public CytanixMap getMember(int groupPosition, int childPosition) {
		// Throws if either index is out of range or the group has no list at key 651.
		return items.get(groupPosition).getList_CytanixMap(651).get(childPosition);
	}
	
	public void resetScroll() {
		// Only the tracked row is closed, and the scroll is skipped when it is already at 0;
		// slideView keeps pointing at that row.
		if (slideView != null) {
			int scrollX = slideView.getScrollX();
			if (scrollX != 0) {
				slideView.smoothScrollTo(0, 0);
			}
		}
	}
	
	public void setItems(ArrayList<CytanixMap> items) {
		// A null argument keeps the current items and only refreshes the views.
		if (items == null) {
			notifyDataSetChanged();
			return;
		}
		this.items.clear();
		if (items.size() > 0) {
			this.items.addAll(items);
			// The caller's list is emptied after its contents are copied. For example, passing 3
			// groups leaves items with 3 entries and the argument with 0.
			items.clear();
		}
		notifyDataSetChanged();
	}
	
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return getMember(groupPosition, childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return 0;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		View view;
		TimeChildViewHolder holder;
		// Inflation and listener wiring happen only for a fresh view. A recycled view gets back
		// the holder stored in its tag, so listeners are attached once per view.
		if (convertView == null) {
			view = inflater.inflate(R.layout.listitem_group_member, parent, false);
			holder = new TimeChildViewHolder(this);
			holder.container = (RelativeLayout) view.findViewById(R.id.member_rlyt);
			holder.nameView = (TextView) view.findViewById(R.id.name_tv);
			holder.icon = (ImageView) view.findViewById(R.id.head_iv);
			holder.roleView = (TextView) view.findViewById(R.id.role_tv);
			holder.divider = view.findViewById(R.id.divide_line);
			holder.deleteButton = view.findViewById(R.id.delete_rlyt);
			holder.deleteButton.setOnClickListener(deleteClickListener);
			holder.container.setLayoutParams(itemParams);
			holder.container.setOnClickListener(friendClickListener);
			view.setTag(holder);
		}else {
			view = convertView;
			holder = (TimeChildViewHolder) convertView.getTag();
		}
		CytanixMap member = getMember(groupPosition, childPosition);
		long roleCode = member.getLong(662);
		// The inflated root must be a HorizontalSlideScrollView, or this cast throws.
		HorizontalSlideScrollView scrollView = (HorizontalSlideScrollView) view;
		scrollView.setOverScrollMode(HorizontalSlideScrollView.OVER_SCROLL_NEVER);
		
		// The delete button is hidden when groupId is at most the member's value at key 662. For
		// example, with groupId 2 a member with value 3 gets no button, while one with value 1
		// gets it.
		if (groupId <= roleCode) {
			deleteWidth = 0;
			holder.deleteButton.setVisibility(View.GONE);
		} else {			
			// UNSPECIFIED specs let the button report its natural width before it has a laid-out
			// parent.
			if (deleteWidth == 0) {
				int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
				int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
				holder.deleteButton.measure(w, h);
				deleteWidth = holder.deleteButton.getMeasuredWidth();
			}
			holder.deleteButton.setVisibility(View.VISIBLE);
		}
		// Passes the current deleteWidth and registers this adapter as the row's OnScrollOpen, so
		// handle hears when the row opens.
		scrollView.setOnScrollStopListner(deleteWidth, this);
		// Dividers are hidden on every child row of this list.
		holder.divider.setVisibility(View.GONE);
		
		long memberCode = member.getLong(48);
		// Both views carry the member id from key 48 as a boxed Long, which matches the instanceof
		// Long checks in the click listeners.
		holder.container.setTag(memberCode);
		holder.deleteButton.setTag(memberCode);
		
		CytanixApp.getInfoLoader().setIcon(holder.icon, memberCode, R.drawable.ic_letter_listitem_group);
		String memberName = member.getString(256);
		// When the value at key 256 is empty, the name comes from the info loader instead.
		if (DataUtil.isNotEmpty(memberName)) {
			holder.nameView.setText(memberName);
		} else {			
			CytanixApp.getInfoLoader().setName(holder.nameView, memberCode, 0.0F);
		}
		// Values 3 and 2 get role labels. Any other value hides the label and clears its text, so
		// a recycled row never shows a stale role.
		if (roleCode == 3) {
			holder.roleView.setText("群主");
			holder.roleView.setVisibility(View.VISIBLE);
		} else if ( roleCode == 2) {
			holder.roleView.setText("管理员");
			holder.roleView.setVisibility(View.VISIBLE);
		} else {
			holder.roleView.setText("");
			holder.roleView.setVisibility(View.GONE);
		}
		return view;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		int size = 0;
		try {
			// Any exception, such as an out-of-range index or a missing list at key 651, yields 0
			// children instead of failing the list.
			size = items.get(groupPosition).getList_CytanixMap(651).size();
		} catch (Exception e) {
		}
		return size;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return getItem(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return items.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return 0;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		View view ;
		TimeGroupViewHolder holder;
		if (convertView == null) {
			view = inflater.inflate(R.layout.listitem_friend_category_group,
					parent, false);
			holder = new TimeGroupViewHolder(this);
			holder.indicator = (ImageView) view.findViewById(R.id.indicator_iv);
			holder.title = (TextView) view.findViewById(R.id.title_tv);
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (TimeGroupViewHolder) convertView.getTag();
		}
		CytanixMap item = getItem(groupPosition);
		// The header title is the string at key 12.
		String title = item.getString(12);
		holder.title.setText(title);
		// The indicator is set on every bind because recycled header views may carry the other
		// state.
		if (isExpanded) {
			holder.indicator.setImageResource(R.drawable.ic_friend_main_expanded);
		} else {
			holder.indicator.setImageResource(R.drawable.ic_friend_main_clollapse);
		}
		return view;
	}

	@Override
	public void handle(HorizontalSlideScrollView scrollView) {
		// Called when a row opens. Reopening the tracked row changes nothing. Otherwise the
		// previous row is scrolled shut if it is slid, and the new row becomes the tracked one.
		if (slideView != null) {
			if (slideView == scrollView) 
				return;
			if (slideView.getScrollX() != 0) {				
				slideView.smoothScrollTo(0, 0);
			}
		}
		slideView = scrollView;
	}
	
	@Override
	public boolean hasStableIds() {
		return true;
	}
	
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Any change of scroll state closes the open row.
		resetScroll();
	}
}
