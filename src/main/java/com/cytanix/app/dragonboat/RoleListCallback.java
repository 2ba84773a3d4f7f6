/*
 * First stage of loading roles. For a state-0 reply it turns each child map into a NetPushInfo,
 * keeps only entity type 7, and adds or replaces it in the activity's role loader. For any state
 * it then hands a RoleListRetryCallback to netRequester.cancelNet(2, …); that callback finishes
 * building the list.
 */
package com.cytanix.app.dragonboat;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.net.boat.NetPushInfo;

import java.util.ArrayList;

class RoleListCallback extends EngineCallback {

	final ElementRoleListActivity activity;
	
	RoleListCallback(ElementRoleListActivity activity) {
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

					if (info.entityType == 7) {
						// An expire of 0 never marks an entry fresh. Otherwise the entry is fresh
						// once the current time in seconds is past expire; with expire 100, a time
						// of 101 marks it and 100 does not.
						if (expire != 0 && (int)(System.currentTimeMillis() / 1000) > expire) {
							info.fresh = true;
						}
						activity.roleLoader.addOrReplace(info);
					}
				}
			}
		}
		
		activity.netRequester.cancelNet(2, new RoleListRetryCallback(this));
		
	}
	
}
