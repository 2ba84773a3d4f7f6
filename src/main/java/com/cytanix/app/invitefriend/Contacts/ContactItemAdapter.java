/*
 * Supplies items and header text for a pinned list backed by the activity's contacts field.
 * getItem reads by position, bindView writes the formatted key 647 value into the view, and
 * isSameItem groups two items when their formatted values match.
 */
package com.cytanix.app.invitefriend.Contacts;

import android.view.View;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.widgets.listview.ListAdapterCallback;

class ContactItemAdapter implements ListAdapterCallback {
	
	final InviteContactsActivity activity;
	
	ContactItemAdapter(InviteContactsActivity activity) {
		this.activity = activity;
	}

	@Override
	public Object getItem(int position) {
		// Returns null instead of reading when contacts has not been created yet.
		return activity.contacts != null ? activity.contacts.get(position) : null;
	}

	@Override
	public void bindView(View view, Object entity) {
		CytanixMap contactMap = (CytanixMap) entity;
		TextView textView = (TextView) view;
		if (contactMap != null) {//首字母
			textView.setText(ContactFormatter.format(contactMap.getLong(647)));
		} else {
			textView.setText("");
		}
	}

	@Override
	public boolean isSameItem(Object oldItem, Object newItem) {
		CytanixMap old = (CytanixMap) oldItem;
		CytanixMap latest = (CytanixMap) newItem;
		// A null on either side counts as the same item, so a missing entry never starts a new
		// header group.
		return oldItem == null || newItem == null || ContactFormatter.format(old.getLong(647)).equals(ContactFormatter.format(latest.getLong(647)));
	}

}
