/*
 * A search dialog that sends each keyword into the shared friend filter. It hides the view that
 * opened it while it is showing and makes that view visible again on dismiss.
 */
package com.cytanix.app.weel.silver;

import android.content.Context;
import android.view.View;

import com.cytanix.app.friend.common.BaseFriendSearchDialog;

/**
 * 好友搜索面板，显示时隐藏触发的视图
 */
class FriendSearchDialog extends BaseFriendSearchDialog {
	final WeelSilverFriendActivity activity;
	final View view;

	FriendSearchDialog(WeelSilverFriendActivity activity, Context context, View view) {
		super(context);
		this.activity = activity;
		this.view = view;
	}

	@Override
	public void search(String keyword) {
		// Results come back through FriendDataCallback.onFriendsFiltered.
		activity.searchHelper.filter(keyword);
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
