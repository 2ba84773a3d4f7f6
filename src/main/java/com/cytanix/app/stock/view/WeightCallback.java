/*
 * Updates the activity's weight display from a reply. On status 0 with results it stores
 * silverCount from key 788 and weelCode from key 656, and shows the count in grams. Null results
 * or a failed status reset silverCount to 0 and show "0g", leaving weelCode as it was. Failures
 * also log the status word.
 */
package com.cytanix.app.stock.view;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.debug.DebugUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class WeightCallback extends EngineCallback {
	
	final StockEntityActivity activity;

	WeightCallback(StockEntityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int statuCode, CytanixMap results) {
		if (statuCode == 0) {
			if (results != null) {
				activity.silverCount = results.getLong(788);
				activity.weelCode = results.getLong(656);
				activity.weightText.setText(activity.silverCount + "g");
			} else {
				activity.weightText.setText("0g");
				activity.silverCount = 0;
			}
		} else {
			activity.weightText.setText("0g");
			activity.silverCount = 0;
			DebugUtil.printd("获取失败","statusWord = " + statuCode);
		}
	}

}
