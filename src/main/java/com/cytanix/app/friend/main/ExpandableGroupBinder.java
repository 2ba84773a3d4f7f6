/*
 * Fills the pinned header of the fragment's expandable list. configureHeader writes the group
 * map's key-256 string into title_tv, and setHeaderExpanded swaps the indicator image between the
 * expanded and collapsed icons.
 */
package com.cytanix.app.friend.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytanix.app.widgets.listview.GroupHeaderCallback;
import com.cytanix.heshan.jingwu.app.R;

/** 分组标头绑定器 */
class ExpandableGroupBinder implements GroupHeaderCallback {
	
	final FriendCategoryFragment fragment;
	
	ExpandableGroupBinder(FriendCategoryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void configureHeader(View v, int groupPosition) {
		TextView titleTv = (TextView) v.findViewById(R.id.title_tv);
		// Reads fragment.adapter at call time, so the header follows whatever groups the adapter
		// currently holds.
		titleTv.setText(fragment.adapter.getGroupMap(groupPosition).getString(256));
	}

	@Override
	public void setHeaderExpanded(View v, boolean isExpanded) {
		ImageView indicatorIv = (ImageView) v.findViewById(R.id.indicator_iv);
		if (isExpanded) {
			indicatorIv.setImageResource(R.drawable.ic_friend_main_expanded);
		} else {
			indicatorIv.setImageResource(R.drawable.ic_friend_main_clollapse);
		}
	}
}
