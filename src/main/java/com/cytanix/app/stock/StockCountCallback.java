/*
 * Fills the silver-fish weight on the detail screen from a holding reply and stores the count and
 * average code on the activity for later use.
 */
package com.cytanix.app.stock;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.debug.DebugUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

 class StockCountCallback extends EngineCallback {
	
	final EntityDetailActivity activity;
	
	StockCountCallback(EntityDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void callbackProcess(int statusCode,CytanixMap data) {
		if (statusCode == 0 && data != null) {
			activity.silverCount = data.getLong(788);//银鱼数
			activity.silverCode = data.getLong(656);//银鱼持有均码
			// A count of 12, for example, displays as "12g".
			activity.weightTv.setText(activity.silverCount + "g");
		} else {
			// On failure only the count is reset, and silverCode keeps its previous value.
			activity.weightTv.setText("0g");
			activity.silverCount = 0;
			DebugUtil.printd("获取失败", "statusWord = " + statusCode);
		}
	}
}
