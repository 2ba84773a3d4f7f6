/*
 * Appends group codes from a server reply to the activity's friendList. Each map in the list under
 * key 651 contributes its long under key 807, in list order, and entries from earlier replies stay
 * in the list.
 */
package com.cytanix.app.stock.view;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

class GroupIdCallback extends EngineCallback{
	
	final StockEntityActivity activity;
	
	GroupIdCallback(StockEntityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int statuCode, CytanixMap results) {
		if (statuCode == 0 && results != null) {
			ArrayList<CytanixMap> list = results.getList_CytanixMap(651);
			for (int i = 0; i < list.size(); i++) {
				CytanixMap groupId = list.get(i);
				long groupCode = groupId.getLong(807);
				activity.friendList.add(groupCode);
			}
		}
	}
}
