/*
 * Opens the friend detail screen when a member row in the category list is tapped. It passes on
 * the member code that the adapter reports as the child id.
 */
package com.cytanix.app.friend.main;

import android.view.View;
import android.widget.ExpandableListView;

import com.cytanix.app.friend.FriendHelper;

class FriendCategoryChildClickListener implements ExpandableListView.OnChildClickListener {
	final FriendCategoryFragment fragment;

	FriendCategoryChildClickListener(FriendCategoryFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

		if(fragment.adapter != null) {
			FriendHelper.openFriendDetailWithFlag(fragment.activity, fragment.adapter.getChildId(groupPosition, childPosition), false);
		}
		
		// The click is reported as handled even when the adapter was already released and nothing
		// opened.
		return true;
	}
}
