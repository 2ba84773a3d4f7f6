/*
 * Merges entity maps from a reply into the activity's entityMaps, keyed by each map's long under
 * key 48; a later map with the same key overwrites the earlier one. It then redraws the list so
 * table labels can update.
 */
package com.cytanix.app.cupboard;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

class CupboardNearbyCacheCallback extends EngineCallback {

 	final CupboardNearbyActivity activity;
	
	CupboardNearbyCacheCallback(CupboardNearbyActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void callbackProcess(int code, CytanixMap params) {
		// Codes 0 and 65637 are both accepted, and any other code is ignored.
		if (code == 0 || code == 65637) {
			if (params != null) {
				ArrayList<CytanixMap> mapList = params.getList_CytanixMap(651);
				if (mapList != null && mapList.size() > 0) {
					for (CytanixMap itemMap : mapList) {
						long entityCode = itemMap.getLong(48);
						activity.entityMaps.put(entityCode, itemMap);
					}
					activity.adapter.notifyDataSetChanged();
				}
			}
		}
	}
}
