/*
 * On tap, reads the row's NetHarvestInfo from the view tag and submits a load query for that land
 * and timestamp on ROUTES_DOWN_LAND_GET_LOAD, answered by a TreasureBuyCallback.
 */
package com.cytanix.app.net.visitor;

import android.view.View;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsRoutes;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.net.boat.NetHarvestInfo;

class TreasureBuyClickListener implements View.OnClickListener {

	final TreasureAdapter owner;
	
	TreasureBuyClickListener(TreasureAdapter o) {
		owner = o;
	}
	
	@Override
	public void onClick(final View v) {
		// Relies on TreasureAdapter having tagged the view with its record.
		NetHarvestInfo info = (NetHarvestInfo) v.getTag();
		
		CytanixMap value = new CytanixMap();
		value.put(338, info.landCode);
		value.put(739, 256L);
		value.put(48, info.timestamp);
		value.put(662, 2L);
		CytanixApp.getEngineLoader().submit(0, InsRoutes.ROUTES_DOWN_LAND_GET_LOAD, value, new TreasureBuyCallback(this));
	}
	
}
