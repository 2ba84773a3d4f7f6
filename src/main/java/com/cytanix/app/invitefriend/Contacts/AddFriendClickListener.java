/*
 * Handles a tap on an add-friend row by opening the friend detail screen through FriendHelper. It
 * passes the host activity, the long under key 55 and the string under key 4 of the row's map.
 */
package com.cytanix.app.invitefriend.Contacts;

import android.view.View;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.friend.FriendHelper;

class AddFriendClickListener implements View.OnClickListener {
	
	final ContactAddAdapter owner;
	final CytanixMap item;
	
	AddFriendClickListener(ContactAddAdapter owner, CytanixMap item) {
		this.owner = owner;
		this.item = item;
	}
	
	@Override
	public void onClick(View v) {
		FriendHelper.openFriendDetailByPhone(owner.activity, item.getLong(55),
				item.getString(4));
	}

}
