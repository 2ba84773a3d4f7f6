/*
 * Handles taps on the tab strip by switching the view pager of InviteContactsActivity to the page
 * with the same index as the tapped tab.
 */
package com.cytanix.app.invitefriend.Contacts;

import android.view.View;
import android.widget.AdapterView;

/**
 * 选项卡界面点击监听
 */
class TabClickListener implements AdapterView.OnItemClickListener {
	
	final InviteContactsActivity activity;
	
	TabClickListener(InviteContactsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.pager.setCurrentItem(position);
	}
}
