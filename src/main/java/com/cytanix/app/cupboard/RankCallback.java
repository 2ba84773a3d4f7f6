/*
 * Stops the pull refresh on every reply. On result 0 it passes the list under key 651 to the rank
 * loader; any other code shows a failure toast with that code.
 */
package com.cytanix.app.cupboard;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

class RankCallback extends EngineCallback {
	
	final CupboardRankActivity activity;
	
	RankCallback(CupboardRankActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int resultCode, CytanixMap argument) {
		activity.pullRefresh.stopRefresh();
		if (0 == resultCode) {
			if (null != argument) {
				ArrayList<CytanixMap> items = argument.getList_CytanixMap(651);
				activity.rankLoader.loadRecords(items);
			}
		} else {
			activity.toast("获取菜数据失败", resultCode);
		}
	}
	
}
