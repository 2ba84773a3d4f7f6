/*
 * When the search view is dismissed, finds the view with id search_layout in
 * InviteContactsFriendActivity and makes it visible again. The lookup is repeated on each
 * dismissal.
 */
package com.cytanix.app.invitefriend.Contacts;

import android.view.View;

import com.cytanix.app.invitefriend.search.DismissListener;
import com.cytanix.heshan.jingwu.app.R;

/**
 * 搜索结束后重新显示搜索栏
 */
class SearchVisibleCallback implements DismissListener {
	
	final InviteContactsFriendActivity activity;
	
	SearchVisibleCallback(InviteContactsFriendActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onDismiss() {
		activity.findViewById(R.id.search_layout).setVisibility(View.VISIBLE);
	}
	
}
