/*
 * When the search view is dismissed, makes the search bar of InviteContactsActivity visible again
 * through its searchLayout field.
 */
package com.cytanix.app.invitefriend.Contacts;

import android.view.View;

import com.cytanix.app.invitefriend.search.DismissListener;

/**
 * 搜索结束后重新显示搜索栏
 */
class ListVisibleCallback implements DismissListener {
	
	final InviteContactsActivity activity;
	
	ListVisibleCallback(InviteContactsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onDismiss() {
		activity.searchLayout.setVisibility(View.VISIBLE);
	}
	
}
