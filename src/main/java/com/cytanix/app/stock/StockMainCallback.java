/*
 * Handles the reply to the stock list request. On success it stores the list on the activity,
 * hands it to the adapter and shows the search bar only when there are rows. Status 522 toasts a
 * no-data message, and any other status is only logged.
 */
package com.cytanix.app.stock;

import android.view.View;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.debug.DebugUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class StockMainCallback extends EngineCallback {
	
	final StockMainActivity activity;

	StockMainCallback(StockMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int statusCode, CytanixMap data) {
		switch (statusCode) {
		case 0:
			if (data != null) {
				// getList_CytanixMap never returns null; a reply without 651 gives an empty list.
				activity.entityList = data.getList_CytanixMap(651);
				// setItems sorts this same list in place, so activity.entityList ends up in tier
				// order too.
				activity.adapter.setItems(activity.entityList);
				// An empty list hides the search bar. With status 0 and null data nothing changes
				// at all.
				if (activity.entityList == null || activity.entityList.size() <= 0) {
					activity.searchLayout.setVisibility(View.GONE);
					
				}else {
					activity.searchLayout.setVisibility(View.VISIBLE);
				}
			
			}
			break;

		case 522:
			activity.toast("没有数据，statusWord = " + statusCode);
			break;
		
		default:
			DebugUtil.print("StockMainActivity", statusCode + "");
			break;
		}
		
	}

}
