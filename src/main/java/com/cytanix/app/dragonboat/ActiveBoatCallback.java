/*
 * Handles the reply to the list query that MatchStateCallback submits as its fallback. It scans
 * the returned entries in order. The first entry whose id has type 2 and whose count is 1, and
 * whose end time is either zero or still in the future, becomes the activity's ownerCode. The
 * buttons are then refreshed and the scan stops.
 */
package com.cytanix.app.dragonboat;

import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.net.boat.NetPushInfo;

import java.util.ArrayList;

/**
 * 找活跃 的 龙舟赛
 *
 */
class ActiveBoatCallback extends EngineCallback {
	
	final MatchStateCallback parent;
	
	ActiveBoatCallback(MatchStateCallback parent){
		this.parent = parent;
	}
	
	@Override
	public void callbackProcess(int protocolCode, CytanixMap data) {
		if (protocolCode == 0 && data != null) {
			ArrayList<CytanixMap> cytanix_list = data.getList_CytanixMap(651);
			for (int i = 0; i < cytanix_list.size(); i++) {
				CytanixMap cytanix = cytanix_list.get(i);
				NetPushInfo push = new NetPushInfo();
				
				push.id = cytanix.getLong(50);
				push.fishWeight = (int)cytanix.getLong(2052); 
				push.fishType = (int)cytanix.getLong(696);
				push.fishCount = (int)cytanix.getLong(692);
				int boatEndTime = (int) cytanix.getLong(699);
				
				int fishType = CodeUtil.getType(push.id);
				// Both conditions must hold, so entries of another type or with a count other than
				// 1 are skipped.
				if (fishType == 2 && push.fishCount == 1) {
					if (boatEndTime != 0 ) {
						// End times are epoch seconds, so the current millis are divided by 1000
						// before the comparison.
						if ((int)(System.currentTimeMillis()/1000) > boatEndTime) {
							push.fresh = true;
						} else {// 比赛进行中
							parent.activity.ownerCode = push.id;
							parent.activity.updateButtons();
							return;
						}
					} else {
						parent.activity.ownerCode = push.id;
						parent.activity.updateButtons();
						return;
					}
				}
			}
		}
	}
	
	@Override
	public void callbackFinish() {}
}
