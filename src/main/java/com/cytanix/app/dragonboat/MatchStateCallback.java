/*
 * Checks whether the user already has a running race. It scans the reply for an entry of type 7
 * whose end time is zero or still ahead. The first such entry's id becomes activity.ownerCode, the
 * buttons are refreshed and the method returns. If no entry qualifies or the reply failed, it
 * submits a super-list query with ActiveBoatCallback as a second search, which reaches the same
 * activity through this callback.
 */
package com.cytanix.app.dragonboat;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsNet;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.net.boat.NetPushInfo;

import java.util.ArrayList;

/**
 * 赛事状态回调
 *
 */
class MatchStateCallback extends EngineCallback {
	
	final DragonboatActivity activity;
	
	MatchStateCallback(DragonboatActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void callbackProcess(int protocolCode, CytanixMap data) {
		if (protocolCode == 0 && data != null) {
			ArrayList<CytanixMap> game_boat_list = data.getList_CytanixMap(651);
			for (int i = 0; i < game_boat_list.size(); i++) {
				CytanixMap game_boat_map = game_boat_list.get(i);
				
				NetPushInfo push = new NetPushInfo();
				push.entityCode = game_boat_map.getLong(48);
				push.entityType = (int) game_boat_map.getLong(714);
				push.id = game_boat_map.getLong(691);
				
				int myGameEndTime = (int) game_boat_map.getLong(699);
				if (push.entityType == 7) {
					if (myGameEndTime != 0 ) {
						// Both sides are epoch seconds held as int.
						if ((int)(System.currentTimeMillis()/1000) > myGameEndTime) {
							push.fresh = true;
						} else {// 比赛进行中
							activity.ownerCode = push.id;
							activity.updateButtons();
							// Returning here skips the fallback query below.
							return;
						}
					} else {
						activity.ownerCode = push.id;
						activity.updateButtons();
						return;
					}
				}
			}
		}
		
		// Reached on failure as well as when no entry qualifies.
		CytanixMap search = new CytanixMap();
		search.put(-30432, 2L);
		
		CytanixApp.getEngineLoader().submit(0, InsNet.NET_BUSINESS_SUPER_LIST, search, new ActiveBoatCallback(this));
	}

	@Override
	public void callbackFinish() {}
}
