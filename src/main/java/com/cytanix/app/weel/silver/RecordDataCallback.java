/*
 * Merges the record reply's list under key 651 into recordMap and has the record screen rebuild
 * its list.
 */
package com.cytanix.app.weel.silver;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.weel.WeelUtils;

/**
 * 获取送银鱼记录
 */
class RecordDataCallback extends EngineCallback {

	final WeelSilverRecordActivity activity;

	RecordDataCallback(WeelSilverRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int stateCode, CytanixMap data) {
		if (stateCode == 0 || stateCode == 65637) {
			if (data != null) {
				activity.recordMap = WeelUtils.fillSparseArray(activity.recordMap, data.getList_CytanixMap(651));
			}

			// Called even when data is null, so the screen rebuilds from whatever recordMap
			// already holds.
			activity.refreshList();
		}
	}
}
