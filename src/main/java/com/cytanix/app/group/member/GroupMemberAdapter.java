/*
 * Backs a list of group members whose rows slide sideways to uncover a delete area. setMembers
 * copies members into the adapter's own list. getView renders each row and shows the delete area
 * only when the viewer's role number exceeds the member's, passing the measured button width to
 * the row's slide view as its slide distance. handle remembers the last row reported open and
 * slides the previous one shut, and any list scroll-state change closes it too. confirmRemove,
 * reachable from same-package listener classes through showConfirmRemove, builds the delete
 * confirmation dialog.
 */
package com.cytanix.app.group.member;

import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.widget.HorizontalSlideScrollView;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class GroupMemberAdapter extends BaseAdapter implements AbsListView.OnScrollListener, HorizontalSlideScrollView.OnScrollOpen {
	
	CytanixActivity activity;
	private ViewGroup listView;
	private LayoutInflater inflater;
	
	private ArrayList<CytanixMap> members;
	
	/**
	 * Viewer's own role number, compared with each member's role under key 662 to decide whether
	 * the delete area is shown.
	 */
	private long groupRole;
	
	/**
	 * One listener instance serves every row; rows are told apart only by the member code stored
	 * as each view's tag in getView.
	 */
	private View.OnClickListener itemClickListener = new FriendInfoClickListener(this);
	private View.OnClickListener deleteClickListener = new MemberDeleteClickListener(this);
	
	/**
	 * Last row passed to handle, and the only one closeOpenedItem will slide back.
	 */
	private HorizontalSlideScrollView openedSlideView;
	
	/**
	 * The delete button width is cached after the first measure. It is reset to 0 whenever a
	 * bound row has no delete rights, so the slide distance follows the member now bound.
	 */
	private int measuredDeleteWidth;
	/**
	 * Built once in initLayout and shared by every row's member area, so each spans the full
	 * screen width.
	 */
	private LinearLayout.LayoutParams itemLayoutParams;
	
	public GroupMemberAdapter(CytanixActivity activity, ViewGroup listView, long groupRole) {
		this.activity = activity;
		this.listView = listView;
		this.groupRole = groupRole;
		inflater = LayoutInflater.from(activity);
		members = new ArrayList<CytanixMap>();
		initLayout();
	}
	
	/**
	 * Builds the confirmation dialog for deleting memberCode; the OK listener receives both the
	 * code and the dialog, the cancel listener only the dialog.
	 */
	private void confirmRemove(long memberCode) {
		ConfigurableDialog d = new ConfigurableDialog(activity, 1);
		d.setHint("确认删除该成员?");
		d.setOkClickListener(new DeleteConfirmClickListener(this, memberCode, d));
		d.setCancelClickListener(new CancelClickListener(this, d));
	}
	
	// 供同包的监听器调用私有的删除确认
	static void showConfirmRemove(GroupMemberAdapter adapter, long memberCode) {
		adapter.confirmRemove(memberCode);
	}
	
	/**
	 * Reads the screen width once; the cast requires listView to be a ListView, and the adapter
	 * registers itself as that list's scroll listener.
	 */
	private void initLayout() {
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int screenWidth = metrics.widthPixels;
		itemLayoutParams = new LinearLayout.LayoutParams(screenWidth, LinearLayout.LayoutParams.MATCH_PARENT);
		
		((ListView) listView).setOnScrollListener(this);
	}
	
	public CytanixMap getMember(int position) {
		return members.get(position);
	}
	
	/**
	 * Empties the backing list without notifying observers.
	 */
	public void clear() {
		if (members != null && members.size() > 0) {
			members.clear();
		}
	}
	
	/**
	 * Null keeps the current rows and only refreshes. Otherwise entries are copied into the
	 * adapter's own list, so later changes to the caller's list are not shown until the next call.
	 */
	public void setMembers(ArrayList<CytanixMap> members) {
		if (members == null) {
			notifyDataSetChanged();
			return;
		}
		
		this.members.clear();
		this.members.addAll(members);
		
		notifyDataSetChanged();
	}
	
	public void closeOpenedItem() {
		if (openedSlideView != null && openedSlideView.getScrollX() != 0) {
			openedSlideView.smoothScrollTo(0, 0);
		}
	}
	
	public int getCount() {
		return members.size();
	}

	public Object getItem(int position) {
		return getMember(position);
	}

	/**
	 * Key 48 is the same value getView stores as the member code.
	 */
	public long getItemId(int position) {
		return members.get(position).getLong(48);
	}

	public View getView(int position, View contentView, ViewGroup parent) {
		CytanixMap member = getMember(position);
		long roleNum = member.getLong(662);
		
		View view;
		MemberViewHolder holder;
		
		// A new row builds its holder once and keeps it as the view tag; a recycled row just reads
		// it back, so findViewById runs only on inflation.
		if (contentView == null) {
			contentView = inflater.inflate(R.layout.listitem_group_member, parent, false);
			
			holder = new MemberViewHolder(this);
			
			holder.memberLayout = (RelativeLayout) contentView.findViewById(R.id.member_rlyt);
			
			holder.headView = (ImageView) contentView.findViewById(R.id.head_iv);
			holder.nameView = (TextView) contentView.findViewById(R.id.name_tv);
			holder.roleView = (TextView) contentView.findViewById(R.id.role_tv);
			
			holder.deleteView = contentView.findViewById(R.id.delete_rlyt);
			
			holder.deleteView.setOnClickListener(deleteClickListener);
			
			holder.memberLayout.setLayoutParams(itemLayoutParams);
			holder.memberLayout.setOnClickListener(itemClickListener);
			contentView.setTag(holder);
			
			view = contentView;
		} else {
			view = contentView;
			holder = (MemberViewHolder) view.getTag();
		}
		
		// The row layout's root must be a HorizontalSlideScrollView, or this cast fails.
		HorizontalSlideScrollView hssv = (HorizontalSlideScrollView) contentView;
		hssv.setOverScrollMode(View.OVER_SCROLL_NEVER);
		
		// For example, viewer role 2 against member role 1 shows delete; against role 3 or another
		// role 2 it is hidden.
		if (groupRole > roleNum) {// 自己的角色高于该成员时允许删除
			// Measured with unspecified specs, so the width is the button's natural size.
			if (measuredDeleteWidth == 0) {
				int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
				int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
				holder.deleteView.measure(widthSpec, heightSpec);
				measuredDeleteWidth = holder.deleteView.getMeasuredWidth();
			}
			holder.deleteView.setVisibility(View.VISIBLE);
		} else {
			// Zero here makes this row's slide distance 0, and the next deletable row measures
			// again.
			measuredDeleteWidth = 0;
			holder.deleteView.setVisibility(View.GONE);
		}
		
		// The adapter is registered as this row's open listener, together with the distance the
		// row may slide.
		hssv.setOnScrollStopListner(measuredDeleteWidth, this);
		
		long memberCode = member.getLong(48);
		// Both clickable views get the member code as their tag, because their listeners are
		// shared across all rows.
		holder.memberLayout.setTag(memberCode);
		holder.deleteView.setTag(memberCode);
		
		CytanixApp.getInfoLoader().setIcon(holder.headView, memberCode, R.drawable.ic_default);
		
		String name = member.getString(256);
		holder.nameView.setText(name);
		
		// Role 3 is labelled group owner and role 2 administrator. Any other role clears and hides
		// the label, so a recycled row does not keep an old one.
		if (roleNum == 3) {
			holder.roleView.setText("群主");
			holder.roleView.setVisibility(View.VISIBLE);
		} else if (roleNum == 2) {
			holder.roleView.setText("管理员");
			holder.roleView.setVisibility(View.VISIBLE);
		} else {
			holder.roleView.setText("");
			holder.roleView.setVisibility(View.GONE);
		}
		
		return view;
	}

	/**
	 * A repeat report from the remembered row does nothing. A different row slides the previous
	 * one shut if it was open, then becomes the remembered row.
	 */
	public void handle(HorizontalSlideScrollView view) {
		if (openedSlideView != null && openedSlideView == view) {
			return;
		} else if (openedSlideView != null && openedSlideView.getScrollX() != 0) {
			openedSlideView.smoothScrollTo(0, 0);
		}
		openedSlideView = view;
	}
	
	/**
	 * Any change of scroll state, including the list coming to rest, slides the open row back.
	 */
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		closeOpenedItem();
	}

	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
	
}
