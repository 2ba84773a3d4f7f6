/*
 * Second step of the load, run after LoadMembersCallback. From the listed entries it keeps those
 * that CodeUtil.getType reports as type 2, with a count field of 1 and a start time of 0 or not
 * yet passed, adding each id to teamIds once. It then resets pendingCount and requests details for
 * every id, and LoadBoatInfoCallback counts those replies. With no ids it ends loading at once and
 * shows the ongoing list.
 */
package com.cytanix.app.dragonboat;

import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import com.cytanix.app.net.boat.NetPushInfo;

import java.util.ArrayList;

class LoadMatchesCallback extends EngineCallback {
	final LoadMembersCallback outer;

	LoadMatchesCallback(LoadMembersCallback outer) {
		this.outer = outer;
	}

	@Override
	public void callbackFinish() {
	}

	@SuppressWarnings("unchecked")
	@Override
	public void callbackProcess(int resultCode, CytanixMap result) {
		if (resultCode == 0 && result != null) {
			ArrayList<CytanixMap> prizes = result.getList_CytanixMap(651);
			for (int i=0; i<prizes.size(); i++) {
				CytanixMap prize = prizes.get(i);
				NetPushInfo info = new NetPushInfo();
				info.id = prize.getLong(50);
				info.fishWeight = (int) prize.getLong(2052);
				info.fishType = (int) prize.getLong(696);
				info.fishCount = (int) prize.getLong(692);
				int start = (int) prize.getLong(699);
				if (CodeUtil.getType(info.id) == 2) {
					if (info.fishCount == 1) {
						// An entry whose nonzero start time has passed is only flagged fresh and
						// is not requested.
						if (start != 0 && (int) (System.currentTimeMillis() / 1000) > start) {
							info.fresh = true;
						} else {
							if (!outer.activity.teamIds.contains(info.id)) {
								outer.activity.teamIds.add(info.id);
							}
						}
					}
				}
			}
		}
		// The reset must come before the requests so the count kept by LoadBoatInfoCallback starts
		// at zero for the ids gathered in both steps.
		outer.activity.pendingCount = 0;
		if (outer.activity.teamIds.size() > 0) {
			for (long code : outer.activity.teamIds) {
				outer.activity.requestTeamDetail(code);
			}
		} else {
			outer.activity.hideLoading();
			outer.activity.adapter.setItems(outer.activity.ongoingItems);
		}
	}
}
