/*
 * Search dialog that runs each search through the activity's member controller filter. While shown
 * it hides the given view, and it sets that view back to VISIBLE on dismiss. Both overrides change
 * visibility before calling super.
 */
package com.cytanix.app.group.member;

import android.content.Context;
import android.view.View;

import com.cytanix.app.friend.common.BaseFriendSearchDialog;

/**
 * 搜索窗口
 *
 */
class SearchPopup extends BaseFriendSearchDialog {
	
	final GroupMemberListActivity activity;
	final View view;
	
	SearchPopup(GroupMemberListActivity activity, Context c, View view) {
		super(c);
		this.activity = activity;
		this.view = view;
	}
	
	@Override
	public void search(String searchText) {
		activity.memberController.filter(searchText);
	}

	@Override
	public void dismiss() {
		view.setVisibility(View.VISIBLE);
		super.dismiss();
	}

	@Override
	public void show() {
		view.setVisibility(View.GONE);
		super.show();
	}
}
