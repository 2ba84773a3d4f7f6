/*
 * For code 0 or 65637 with a non-null reply, merges the list under key 651 into the activity's
 * recordMap. It then has the adapter rebuild, sort and redraw, so each page adds to the records
 * already held.
 */
package com.cytanix.app.weel.prop;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.weel.WeelUtils;

class WeelPropRecordCallback extends EngineCallback {
	final WeelPropRecordActivity activity;

	WeelPropRecordCallback(WeelPropRecordActivity activity) {
		this.activity = activity;
	}

	public void callbackProcess(int errorCode, CytanixMap param) {
		if ((errorCode == 0) || (errorCode == 65637)) {
			if (param == null)
				return;
			
			this.activity.recordMap = WeelUtils.fillSparseArray(this.activity.recordMap,
					param.getList_CytanixMap(651));
			this.activity.adapter.updateRecords();
		}
	}
}
