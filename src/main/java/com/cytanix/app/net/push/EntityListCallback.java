/*
 * First step of loading the entity list: it turns each returned item into a push info and files it
 * in the activity's entity or selection publisher by entity type. Afterwards it always calls the
 * activity's netHelper with an EntityRefreshCallback, which carries out the list refresh.
 */
package com.cytanix.app.net.push;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.net.boat.NetPushInfo;

import java.util.ArrayList;

class EntityListCallback extends EngineCallback {

    final FishNetPushEntityListActivity activity;
	
	EntityListCallback(FishNetPushEntityListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int code, CytanixMap content) {
		// Only a zero code with content adds items, and a failure still reaches the follow-up call
		// below.
		if (code == 0 && content != null) {
			final ArrayList<CytanixMap> items = content.getList_CytanixMap(651);
			CytanixMap item;
			NetPushInfo info;
			for (int i = 0; i < items.size(); i++) {
				item = items.get(i);
				
				info = new NetPushInfo();
				info.entityCode = item.getLong(48);
				info.entityType = (int) item.getLong(714);
				info.id = item.getLong(691);
				final int end = (int) item.getLong(699);
				// Type 7 goes to the entity list and is marked fresh once a nonzero end time in
				// seconds has passed; for example, end 1000 with now 1001 is marked. Type 4 goes
				// to the selection with a count of 1, and other types are dropped.
				if (info.entityType == 7) {
					if (end != 0 && ((int) (System.currentTimeMillis() / 1000)) > end) {
						//已过期
						info.fresh = true;
					}
					activity.entityPublisher.addOrReplace(info);
				} else if (info.entityType == 4) {
					info.count = 1;
					activity.selectionPublisher.addOrReplace(info);
				}
			}
		}
		
		// Runs whatever the result, so the refresh in EntityRefreshCallback happens even after a
		// failed load.
		activity.netHelper.cancelNet(2, new EntityRefreshCallback(this));
	}
	
}
