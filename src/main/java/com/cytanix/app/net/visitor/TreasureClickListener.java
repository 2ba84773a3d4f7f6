/*
 * Asks the server how much is left at a tapped record's land, sending different fields depending
 * on the stage. The reply goes to a RemainCountCallback that holds the same record.
 */
package com.cytanix.app.net.visitor;

import android.view.View;
import android.view.View.OnClickListener;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsRoutes;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.net.boat.NetHarvestInfo;

class TreasureClickListener implements OnClickListener {
	
	final FishNetVisitorEntityTreasureFragment fragment;
	
	TreasureClickListener(FishNetVisitorEntityTreasureFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		NetHarvestInfo info = (NetHarvestInfo) v.getTag();
		
		// 请求剩余量
		CytanixMap am = new CytanixMap();
		am.put(338, info.landCode);
		// Stage 0 sends the record's paperCode, and other stages send the fragment's entityCode;
		// RemainCountCallback reads its reply using the same stage test.
		if (info.stage == 0) {
			am.put(739, 256L);
			am.put(48, info.paperCode);
		} else {
			am.put(739, 128L);
			am.put(50, fragment.entityCode);
		}
		am.put(662, 2L);
		CytanixApp.getEngineLoader().submit(0,
				InsRoutes.ROUTES_DOWN_LAND_GET_LOAD, am, new RemainCountCallback(this, info));
	}
}
