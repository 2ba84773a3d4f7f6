/*
 * Opens the push detail screen for a tapped treasure row. It copies the row's record into a
 * FishNetPushInfo and starts that screen for a result, with request code 1, on the owning
 * fragment.
 */
package com.cytanix.app.net.visitor;

import android.view.View;

import com.cytanix.app.net.boat.FishNetPushInfo;
import com.cytanix.app.net.boat.NetHarvestInfo;
import com.cytanix.app.net.cache.FishNetHelper;

class TreasureDetailClickListener implements View.OnClickListener {

	final TreasureAdapter owner;
	
	TreasureDetailClickListener(TreasureAdapter o) {
		owner = o;
	}
	
	@Override
	public void onClick(View v) {
		NetHarvestInfo info = (NetHarvestInfo) v.getTag();
		FishNetPushInfo push = new FishNetPushInfo();
		push.timestamp = info.timestamp;
		// ownerCode goes to y and seedCode to x, the same latitude-then-longitude order the
		// adapters use.
		push.y = info.ownerCode;
		push.x = info.seedCode;
		push.landCode = info.landCode;
		push.stage = info.stage;
		// Integer division; weight is left unset when the quantity is zero.
		if (info.quantity != 0) {
			push.weight = info.harvestLevel / info.quantity;
		}
		push.quantity = info.quantity;
		// The record code reuses the timestamp.
		push.recordCode = info.timestamp;
		FishNetHelper.startPushForResult(owner.fragment.context, owner.fragment, push, 1);
	}
	
}
