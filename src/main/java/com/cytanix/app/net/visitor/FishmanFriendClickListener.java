/*
 * Opens the detail page for the fishCode of the record that the adapter stored in the clicked
 * icon's tag; that tag must be a NetHarvestInfo.
 */
package com.cytanix.app.net.visitor;

import android.view.View;
import android.view.View.OnClickListener;

import com.cytanix.app.friend.FriendHelper;
import com.cytanix.app.net.boat.NetHarvestInfo;

class FishmanFriendClickListener implements OnClickListener {
	
	final FishmanAdapter adapter;
	
	FishmanFriendClickListener(FishmanAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		NetHarvestInfo info = (NetHarvestInfo) v.getTag();
		FriendHelper.openDetailByCode(info.fishCode);
	}
}
