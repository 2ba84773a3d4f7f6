/*
 * Second place to find a company. If none is chosen yet, the first entry with id type 2, fishCount
 * 1, and an expire of 0 or not yet passed sets companyCode, and then onCompanyChosen runs. When
 * nothing qualifies, or the state is not 0, no company is chosen and nothing further is called
 * here.
 */
package com.cytanix.app.dragonboat;

import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.net.boat.NetPushInfo;

import java.util.ArrayList;

class RoomListRetryCallback extends EngineCallback {

	final RoomListCallback parent;
	
	RoomListRetryCallback(RoomListCallback parent) {
		this.parent = parent;
	}

	@Override
	public void callbackProcess(int state, CytanixMap data) {
		
		if (state == 0) {
			if (data != null) {
				
				ArrayList<CytanixMap> list = data.getList_CytanixMap(651);
				
				for (int i = 0; i < list.size(); i++) {
					CytanixMap child = list.get(i);
					
					NetPushInfo info = new NetPushInfo();
					info.id = child.getLong(50);
					info.fishWeight = (int) child.getLong(2052);
					info.fishType = (int) child.getLong(696);
					info.fishCount = (int) child.getLong(692);
					int expire = (int) child.getLong(699);
					
					// A company already set ends the scan at once, without overwriting it.
					if (parent.activity.companyCode != 0) {
						return;
					}
					
					// Uses the same expiry test as the first stage: with expire 100, a current
					// time of 100 still passes and 101 does not.
					if (CodeUtil.getType(info.id) == 2 && info.fishCount == 1) {
						if (expire == 0 || (int)(System.currentTimeMillis() / 1000) <= expire) {
							parent.activity.companyCode = info.id;
							// info.entityType is never read from the response here, so companyRole gets
							// the default value of a new NetPushInfo.
							parent.activity.companyRole = info.entityType;
							parent.activity.onCompanyChosen();
							return; 
						} else {
							info.fresh = true;
						}
					}
				}
			}
		}
		
	}
}
