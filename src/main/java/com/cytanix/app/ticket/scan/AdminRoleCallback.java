/*
 * Handles the reply to a merchant-role request for the admin scan screen. On result 0 or 65637 it
 * rebuilds the activity's entityInfos from the list under key 651, keeping only entries still
 * valid now, and then closes the screen with a toast unless the activity's entityCode is among
 * them. Any other result code toasts a role-fetch failure and finishes.
 */
package com.cytanix.app.ticket.scan;

import android.support.v4.util.LongSparseArray;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

class AdminRoleCallback extends EngineCallback {
	
	final AdminScanResultActivity activity;
	
	AdminRoleCallback(AdminScanResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int resultCode, CytanixMap rMap) {
		// 65637 is handled the same as 0; a missing map or an empty list falls through to the "not
		// an admin" path below.
		if (resultCode == 0 || resultCode == 65637) {
			if (rMap != null) {
				ArrayList<CytanixMap> entityCytanixMaps = rMap.getList_CytanixMap(651);
				if (entityCytanixMaps != null && entityCytanixMaps.size() > 0) {
					// The current time is in seconds since the epoch and is compared against the
					// expiry under key 699.
					long currentTime = System.currentTimeMillis()/1000;
					// The map is replaced on every reply, so entries from an earlier reply never
					// survive.
					activity.entityInfos = new LongSparseArray<CytanixMap>();
					for (CytanixMap cytanixMap : entityCytanixMaps) {
						long eTimePeriod = cytanixMap.getLong(714);
						long eInvalidTime = cytanixMap.getLong(699);
						// Period 6 keeps an entry only while now <= expiry, so an expiry of 0
						// drops it. Period 1 treats 0 as unlimited, and all other periods are
						// dropped. Example: with now at 1000 and expiry 0, a period-1 entry is
						// kept and a period-6 one is not.
						if (eTimePeriod == 6) {
							if (currentTime <= eInvalidTime) {
								long eCode = cytanixMap.getLong(691);
								// Entries are keyed by the code under 691, and a later entry with
								// the same code overwrites an earlier one.
								activity.entityInfos.put(eCode, cytanixMap);
							}
						} else if (eTimePeriod == 1) {
							// 失效时间为0时不限期
							if (eInvalidTime == 0 || currentTime <= eInvalidTime) {
								long eCode = cytanixMap.getLong(691);
								activity.entityInfos.put(eCode, cytanixMap);
							}
						}
					}
					CytanixMap entityInfo = activity.entityInfos.get(activity.entityCode);
					if (entityInfo == null) {
						activity.toast("您不是该商家的管理员");
						activity.finish();
					}
					// Returning here skips the fallback toast below, so a matching role leaves the
					// screen open.
					return;
				}
			}
			activity.toast("您不是该商家的管理员");
			activity.finish();
			return;
		}
		activity.toast("商家角色获取失败");
		activity.finish();
	}
}
