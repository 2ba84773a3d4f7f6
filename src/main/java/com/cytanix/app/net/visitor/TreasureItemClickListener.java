/*
 * Copies the tapped record's stage, paper, land and coordinate codes, plus the fragment's
 * entityCode, into a new FishNetPushInfo. It then starts the push through
 * FishNetHelper.startPushForResult with request code 1, passing the fragment along.
 */
package com.cytanix.app.net.visitor;

import android.view.View;
import android.view.View.OnClickListener;

import com.cytanix.app.net.boat.FishNetPushInfo;
import com.cytanix.app.net.boat.NetHarvestInfo;
import com.cytanix.app.net.cache.FishNetHelper;

class TreasureItemClickListener implements OnClickListener {
	
	final EntityTreasureAdapter adapter;
	
	TreasureItemClickListener(EntityTreasureAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		NetHarvestInfo info = (NetHarvestInfo) v.getTag();
		
		FishNetPushInfo push = new FishNetPushInfo();
		push.entityCode = adapter.fragment.entityCode;
		push.paperCode = info.paperCode;
		push.stage = info.stage;
		push.ownerCode = info.ownerCode;
		push.seedCode = info.seedCode;
		push.landCode = info.landCode;
		// count and mode are set to fixed values here rather than taken from the record.
		push.count = 10;
		push.mode = 1L;
		
		FishNetHelper.startPushForResult(adapter.fragment.activity, adapter.fragment, push, 1);
	}

}
