/*
 * EngineCallback for the bank record query. On errorCode 0 or 65637 it merges the list under key
 * 651 into activity.recordMap and then redraws the list. Any other code is ignored.
 */
package com.cytanix.app.weel.bank;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

class WeelBankCallback extends EngineCallback {
	
	final WeelBankMainActivity activity;
	
	WeelBankCallback(WeelBankMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int errorCode, CytanixMap send) {
		if (0 == errorCode || 65637 == errorCode) {
			if (activity.bankType == 0) {
				
			}
			
			// A null send skips the merge, but the list is still redrawn.
			if (send != null) {
				ArrayList<CytanixMap> lastList = send.getList_CytanixMap(651);
				activity.recordMap = activity.mergeRecords(activity.recordMap, lastList);
			}
			activity.updateList();
		}
	}

}
