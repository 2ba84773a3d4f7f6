/*
 * Opens a person's detail page when the content of a contact row is tapped. It first closes any
 * open slide row, then resolves the Integer position tag set in getView to the entry. It opens the
 * page only when the entry's accountCode is nonzero.
 */
package com.cytanix.app.circle.circlework.contacts;

import android.view.View;

import com.cytanix.app.circle.circlework.icon.DetailInfo;
import com.cytanix.app.friend.FriendHelper;

class ProfileClickListener implements View.OnClickListener {
	
	final ContactListAdapter adapter;
	
    ProfileClickListener(ContactListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
    public void onClick(View v) {
    	adapter.closeOpenedItem();
        int tag = (Integer) v.getTag();
        DetailInfo info = adapter.employees.get(tag);
        if (info.accountCode != 0) {
        	FriendHelper.openDetailByCode(Long.valueOf(info.accountCode));
        }
    }
}
