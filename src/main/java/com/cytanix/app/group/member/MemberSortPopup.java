/*
 * Builds the full-screen popup that holds the sort options and member actions of
 * GroupMemberListActivity. The context must be that activity, because all four text options send
 * their clicks to it as a View.OnClickListener. A tap anywhere else on the root view dismisses the
 * popup through PopupDismissListener. When disabled, the invite and remove entries are hidden
 * together with their divider lines. setDefaultSortSelected recolours the two sort options.
 */
package com.cytanix.app.group.member;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cytanix.heshan.jingwu.app.R;

/**
 * 成员排序部分的窗口(实际)
 * 
 */
public class MemberSortPopup {
	
	private Context context;
	
	private TextView defaultSortTv;
	private TextView timeSortTv;
	
	PopupWindow popup;
	
	public MemberSortPopup(Context context, boolean enableInvite, boolean enableRemove) {
		this.context = context;
		
		LayoutInflater factory = LayoutInflater.from(context);
		View view = factory.inflate(R.layout.popwin_member_sort, null);
		// A tap on the root closes the popup; child views that have their own listeners consume
		// their taps instead.
		view.setOnClickListener(new PopupDismissListener(this));
		
		// The cast throws ClassCastException if the given context is not a
		// GroupMemberListActivity.
		GroupMemberListActivity activity = (GroupMemberListActivity) context;
		defaultSortTv = (TextView) view.findViewById(R.id.sort_default_tv);
		defaultSortTv.setOnClickListener(activity);
		timeSortTv = (TextView) view.findViewById(R.id.sort_time_tv);
		timeSortTv.setOnClickListener(activity);
		
		TextView inviteTextView = (TextView) view.findViewById(R.id.invite_tv);
		TextView removeTextView = (TextView) view.findViewById(R.id.remove_tv);
		
		inviteTextView.setOnClickListener(activity);
		removeTextView.setOnClickListener(activity);
		
		// Each divider is hidden along with its entry, so no stray line is left where the option
		// was.
		if (!enableInvite) {
			inviteTextView.setVisibility(View.GONE);
			view.findViewById(R.id.divide_line02).setVisibility(View.GONE);
		}
		
		if (!enableRemove) {
			removeTextView.setVisibility(View.GONE);
			view.findViewById(R.id.divide_line03).setVisibility(View.GONE);
		}
		
		// The popup covers the parent in both directions and takes focus, so taps outside the
		// option views land on the root and dismiss it.
		popup = new PopupWindow(view);
		popup.setWidth(LayoutParams.FILL_PARENT);
		popup.setHeight(LayoutParams.FILL_PARENT);
		popup.setFocusable(true);
		// A ColorDrawable of 0 is fully transparent, so only the inflated layout is drawn.
		popup.setBackgroundDrawable(new ColorDrawable(0));
	}

	public PopupWindow getPopupWindow() {
		return popup;
	}
	
	/** 高亮显示当前排序 */
	public void setDefaultSortSelected(boolean isDefault) {
		// Exactly one sort option is blue after each call: true highlights the default sort, false
		// highlights the time sort.
		if (isDefault) {
			defaultSortTv.setTextColor(context.getResources().getColor(R.color.menu_text_blue));
			timeSortTv.setTextColor(context.getResources().getColor(R.color.common_text_color));
		} else {
			defaultSortTv.setTextColor(context.getResources().getColor(R.color.common_text_color));
			timeSortTv.setTextColor(context.getResources().getColor(R.color.menu_text_blue));
		}
	}
	
}
