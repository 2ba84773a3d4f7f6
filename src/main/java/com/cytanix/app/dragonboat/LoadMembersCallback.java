/*
 * First step of the load. It adds to teamIds, once each, the ids of entries whose type field is 7
 * and whose start time is 0 or not yet passed. It then always submits the list request that
 * LoadMatchesCallback answers, even when this reply failed.
 */
package com.cytanix.app.dragonboat;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsNet;
import com.cytanix.app.net.boat.NetPushInfo;

import java.util.ArrayList;

class LoadMembersCallback extends EngineCallback {
	final DragonboatMgrActivity activity;

	LoadMembersCallback(DragonboatMgrActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackFinish() {
	}

	@Override
	public void callbackProcess(int resultCode, CytanixMap result) {
		if (resultCode == 0 && result != null) {
			ArrayList<CytanixMap> prizes = result.getList_CytanixMap(651);
			for (int i=0; i<prizes.size(); i++) {
				CytanixMap prize = prizes.get(i);
				NetPushInfo info = new NetPushInfo();
				info.entityCode = prize.getLong(48);
				info.entityType = (int) prize.getLong(714);
				info.id = prize.getLong(691);
				int start = (int) prize.getLong(699);
				if (info.entityType == 7) {
					// An entry whose nonzero start time has passed is only flagged fresh and is
					// not added.
					if (start != 0 && (int) (System.currentTimeMillis() / 1000) > start) {
						info.fresh = true;
					} else {
						if (!activity.teamIds.contains(info.id)) {
							activity.teamIds.add(info.id);
						}
					}
				}
			}
		}
		CytanixMap data = new CytanixMap();
		// The list request carries the constant 2 under key -30432.
		data.put(-30432, 2L);
		activity.submit(0, InsNet.NET_BUSINESS_SUPER_LIST, data, new LoadMatchesCallback(this));
	}
}
