/*
 * Gives the same item, text and grouping behaviour as ContactItemAdapter, also reading the
 * activity's contacts list. InviteContactsActivity installs it as the pinned-header callback of
 * the contacts page.
 */
package com.cytanix.app.invitefriend.Contacts;

import android.view.View;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.widgets.listview.ListAdapterCallback;

class FriendItemAdapter implements ListAdapterCallback {
	
	final InviteContactsActivity activity;
	
	FriendItemAdapter(InviteContactsActivity activity) {
		this.activity = activity;
	}

	@Override
	public Object getItem(int position) {
		// A null contacts list yields a null item rather than an exception.
		return activity.contacts != null ? activity.contacts.get(position) : null;
	}

	@Override
	public void bindView(View view, Object entity) {
		CytanixMap contactMap = (CytanixMap) entity;
		TextView textView = (TextView) view;
		if (contactMap != null) {
			textView.setText(ContactFormatter.format(contactMap.getLong(647)));
		} else {
			textView.setText("");
		}
	}

	@Override
	public boolean isSameItem(Object oldItem, Object newItem) {
		CytanixMap old = (CytanixMap) oldItem;
		CytanixMap latest = (CytanixMap) newItem;
		// Two items share a header when either is null or their ContactFormatter strings for key
		// 647 are equal.
		return oldItem == null || newItem == null || ContactFormatter.format(old.getLong(647)).equals(ContactFormatter.format(latest.getLong(647)));
	}

}
