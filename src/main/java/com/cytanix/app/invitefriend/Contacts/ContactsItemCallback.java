/*
 * Supplies section headers for the friends list of InviteContactsActivity. Items come from its
 * friends field, headers show the letter formatted from key 647, and two items share a section
 * when their letters match.
 */
package com.cytanix.app.invitefriend.Contacts;

import android.view.View;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.widgets.listview.ListAdapterCallback;

/**
 * 联系人分组和联系人分组头部回调设置
 */
class ContactsItemCallback implements ListAdapterCallback {
	
	final InviteContactsActivity activity;
	
	ContactsItemCallback(InviteContactsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public Object getItem(int position) {
		// Returns null while friends has not been loaded yet.
		return activity.friends != null ? activity.friends.get(position) : null;
	}
	
	@Override
	public void bindView(View view, Object data) {
		CytanixMap item = (CytanixMap) data;

		TextView nickname = ((TextView) view);
		if (item != null) {
			nickname.setText(ContactFormatter.formatLetter(item.getLong(647)));
		} else {
			nickname.setText("");
		}
	}

	@Override
	public boolean isSameSection(Object data1, Object data2) {
		CytanixMap lastItem = (CytanixMap) data1, nextItem = (CytanixMap) data2;
		// A null on either side counts as the same section, so no header break is made next to a
		// missing item.
		return data1 == null || data2 == null || ContactFormatter.formatLetter(lastItem.getLong(647))
				.equals(ContactFormatter.formatLetter(nextItem.getLong(647)));
	}
	
}
