/*
 * Handles the module list reply for the friend detail screen by walking the list under key 651 of
 * the nested map. Each entry's maps at 696 and 697 are added as typed structs. Entries without a
 * message map go to handlePersonMap, and the others go to showPhotos.
 */
package com.cytanix.app.friend.detail;

import cn.cytanix.nemo.logic.request.AccountInfoRequest;
import cn.cytanix.nemo.logic.request.MessageDetailReply;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

class ModuleListCallback extends EngineCallback {

	final FriendDetailActivity activity;
	
	ModuleListCallback(FriendDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void callbackProcess(int result, CytanixMap data) {
		if (result != 0) return;
		final CytanixMap info = data != null ? data.getCytanixMap(651) : null;
		if (info != null) {
			ArrayList<CytanixMap> items = info.getList_CytanixMap(651);
			// at most three entries are shown in total
			int remains = items.size() >= 3 - activity.photoCount ? 3 - activity.photoCount : items.size();
			// remains is items.size() capped at 3 minus photoCount; e.g. photoCount 1 with five
			// entries gives 2, and photoCount 3 or more gives none.
			for (int j = 0; j < remains; j++) {
				CytanixMap info1 = items.get(j);
				info1.addStructMap(696, AccountInfoRequest.class);
				CytanixMap personMap = info1.getCytanixMap(696);
				info1.addStructMap(697, MessageDetailReply.class);
				CytanixMap messageMap = info1.getCytanixMap(697);
				if (messageMap == null) {
					activity.handlePersonMap(personMap);
					continue;
				}
				// A true result from showPhotos ends the walk before the cap is reached.
				if (activity.showPhotos(messageMap)) break;
			}
		}
	}

}
