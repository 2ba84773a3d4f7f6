/*
 * Picks the company to publish for from a role list reply. The first entity-type-7 entry that has
 * not expired sets companyCode and companyRole, and then onCompanyChosen is called. If no entry
 * qualifies, or the state is not 0, it hands a RoomListRetryCallback to cancelNet(2, …) so a
 * second source can be tried.
 */
package com.cytanix.app.dragonboat;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.net.boat.NetPushInfo;

import java.util.ArrayList;

class RoomListCallback extends EngineCallback {

	final DragonboatPublishActivity activity;
	
	RoomListCallback(DragonboatPublishActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int state, CytanixMap data) {
		
		if (state == 0) {
			if (data != null) {
				
				ArrayList<CytanixMap> list = data.getList_CytanixMap(651);
				
				for (int i = 0; i < list.size(); i++) {
					CytanixMap child = list.get(i);
					
					NetPushInfo info = new NetPushInfo();
					info.entityCode = child.getLong(48);
					info.entityType = (int) child.getLong(714);
					info.id = child.getLong(691);
					int expire = (int) child.getLong(699);
					
					// Once a company is set, the callback returns at once, so the chosen company
					// is kept and the second stage is not started.
					if (activity.companyCode != 0) {
						return;
					}
					
					if (info.entityType == 7) {
						// An expire of 0 means no expiry. With expire 100, a current time of 100
						// still qualifies and 101 does not.
						if (expire == 0 || (int)(System.currentTimeMillis() / 1000) <= expire) {
							activity.companyCode = info.id;
							activity.companyRole = info.entityType;
							activity.onCompanyChosen();
							return;
						} else {
							info.fresh = true;
						}
					}
				}
			}
		}
		
		activity.netRequester.cancelNet(2, new RoomListRetryCallback(this));
		
	}
	
}
