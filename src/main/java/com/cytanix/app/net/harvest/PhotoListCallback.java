/*
 * Walks at most the first three entries of the photo feed reply, attaching struct maps under keys
 * 696 and 697 before reading them. An entry without a 697 reply passes its account map to
 * onRankReceived; otherwise showPhotos renders it. Processing stops as soon as one entry reports
 * three or more photos.
 */
package com.cytanix.app.net.harvest;

import cn.cytanix.nemo.logic.request.AccountInfoRequest;
import cn.cytanix.nemo.logic.request.MessageDetailReply;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

class PhotoListCallback extends EngineCallback {
	
	final FishNetHarvestPersonFragment fragment;
	
	PhotoListCallback(FishNetHarvestPersonFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void callbackProcess(int statusCode, CytanixMap dataMap) {
		if (statusCode == 0) {
			if (dataMap != null) {
				CytanixMap feed = dataMap.getCytanixMap(651);
				if (feed == null) {
					return;
				}
				ArrayList<CytanixMap> maps = feed.getList_CytanixMap(651);
				// With five entries, only indices 0 to 2 are visited; with one, only index 0.
				for (int i = 0; i < 3 && i < maps.size(); i++) {
					CytanixMap map = maps.get(i);
					map.addStructMap(696, AccountInfoRequest.class);
					CytanixMap accountInfos = map.getCytanixMap(696);
					map.addStructMap(697, MessageDetailReply.class);
					CytanixMap reply = map.getCytanixMap(697);
					if (reply == null) {
						fragment.onRankReceived(accountInfos);
					} else if (fragment.showPhotos(reply)) {
						return;
					}
				}
			}
		}
	}
	
}
