/*
 * Fills the main screen's silverMap from the reply list under key 651, rebuilds silverList sorted
 * descending by key 1689, and refreshes the adapter.
 */
package com.cytanix.app.weel.silver;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.weel.WeelUtils;

/**
 * 查询银鱼主界面
 */
class MainDataCallback extends EngineCallback {

	final WeelSilverMainActivity activity;

	MainDataCallback(WeelSilverMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int stateCode, CytanixMap data) {
		// Other codes change nothing, so the empty lists that loadData set remain.
		if (stateCode == 0 || stateCode == 65637) {
			if (data != null) {
				activity.silverMap = WeelUtils.fillSparseArray(activity.silverMap, data.getList_CytanixMap(651));
				activity.silverList = WeelUtils.sortSparseDescending(activity.silverMap, (short) 1689);
				activity.adapter.notifyChanged();
			}
		}
	}
}
