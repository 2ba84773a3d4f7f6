/*
 * Opens friend details when a search row is tapped. It passes the adapter's activity, plus the
 * row's key 55 long and key 4 string. SearchAdapter creates one listener for each bound row.
 */
package com.cytanix.app.invitefriend.search;

import android.view.View;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.friend.FriendHelper;

class InviteClickListener implements View.OnClickListener {
	
	final SearchAdapter adapter;
	final CytanixMap item;
	InviteClickListener(SearchAdapter adapter, CytanixMap item) {
		super();
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View view) {
		FriendHelper.openFriendDetailByPhone(adapter.activity, 
				item.getLong(55), item.getString(4));
	}

}
