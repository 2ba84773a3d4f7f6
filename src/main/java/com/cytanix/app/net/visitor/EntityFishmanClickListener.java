/*
 * Opens the detail page for the harvestCode of the record that the adapter stored as the clicked
 * icon's tag; that tag must be a NetHarvestInfo.
 */
package com.cytanix.app.net.visitor;

import android.view.View;
import android.view.View.OnClickListener;

import com.cytanix.app.friend.FriendHelper;
import com.cytanix.app.net.boat.NetHarvestInfo;

class EntityFishmanClickListener implements OnClickListener {
	
	final EntityFishmanAdapter adapter;
	
	EntityFishmanClickListener(EntityFishmanAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		NetHarvestInfo info = (NetHarvestInfo) v.getTag();
		FriendHelper.openDetailByCode(info.harvestCode);
	}

}
