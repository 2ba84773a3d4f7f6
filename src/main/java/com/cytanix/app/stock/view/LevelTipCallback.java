/*
 * Handles the reply to a request that resets the merchant stock level tip to zero. It only logs
 * success or failure under the StockEntityActivity tag and changes no state or UI.
 */
package com.cytanix.app.stock.view;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.debug.DebugUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class LevelTipCallback extends EngineCallback {
	
	final StockEntityActivity activity;
	
	LevelTipCallback(StockEntityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int statuCode, CytanixMap results) {
		if (statuCode == 0) {
		    DebugUtil.printd("StockEntityActivity", "showDialog, 商家股票等级提示置0-成功");
		} else {
		    DebugUtil.printd("StockEntityActivity", "showDialog, 商家股票等级提示置0-失败");
		}
	}

}
