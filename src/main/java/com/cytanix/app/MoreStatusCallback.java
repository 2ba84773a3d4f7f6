/*
 * Sets MoreActivity's hasTicket and hasGuest flags from the list under key 651, then refreshes row
 * visibility. Only entries whose key 691 value has CodeUtil type 2 are considered, and status 0 or
 * 65637 counts as success.
 */
package com.cytanix.app;

import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

class MoreStatusCallback extends EngineCallback {

	final MoreActivity activity;

	MoreStatusCallback(MoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int code, CytanixMap result) {
		if (0 == code || 65637 == code) {
			activity.hasTicket = false;
			activity.hasGuest = false;
			if (null != result) {
				ArrayList<CytanixMap> vipList = result.getList_CytanixMap(651);
				if (null != vipList && vipList.size() > 0) {
					long now = System.currentTimeMillis() / 1000;
					for (CytanixMap amap : vipList) {
						long issuer = amap.getLong(691);
						if (CodeUtil.getType(issuer) == 2) {
							long vipState = amap.getLong(714);
							long vipTime = amap.getLong(699);
							// State 6 needs an unexpired time (now <= key 699); when it has one,
							// it sets both flags and stops the scan.
							if (vipState == 6) {
								if (now <= vipTime) {
									activity.hasGuest = true;
									activity.hasTicket = true;
									break;
								}
							} else {
								if (vipState == 1) {
									// A time of 0 means no limit for state 1; only a non-zero time
									// that is already past skips the entry.
									if (0 != vipTime && now > vipTime) continue;
									activity.hasGuest = true;
									activity.hasTicket = true;
									break;
								} else if ((vipState == 2 || vipState == 3 || vipState == 4 || vipState == 7) && now <= vipTime) {
									activity.hasGuest = true;
								}
							}
						}
					}
				}
			}

			activity.updateRowVisibility();
		}
	}
}
