/*
 * Handles taps on admin grid icons: a member tag opens that member's detail, or in edit mode
 * leaves edit mode and passes the code to setAdmin; a zero tag uses the view id to open the add
 * screen or enter edit mode.
 */
package com.cytanix.app.group.select;

import android.view.View;

import com.cytanix.app.friend.FriendHelper;

class AdminGridClickListener implements View.OnClickListener {
	
	final AdminGridAdapter adapter;
	
	AdminGridClickListener(AdminGridAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		Object code = v.getTag();
		if (code instanceof Long) {
			long tagCode = (Long) code;
			if (tagCode != 0) {
				if (adapter.editMode) {
					adapter.editMode = false;
					adapter.activity.setAdmin(tagCode);
				} else {
					FriendHelper.openDetailByCode(Long.valueOf(tagCode));
				}
			} else {
				int id = v.getId();
				if (id == 1) {
					adapter.activity.openAddAdmin();
				} else if (id == 2) {
					adapter.editMode = true;
					adapter.notifyDataSetChanged();
				}
			}
		}
	}
	
}
