/*
 * Handles the reply to the food-record request by ending the pull-refresh, filling the adapter on
 * success, and showing a toast when the reply has no data or an error code.
 */
package com.cytanix.app.cupboard;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

class FoodRecordCallback extends EngineCallback {
	
	final CupboardFoodRecordActivity activity;
	
	FoodRecordCallback(CupboardFoodRecordActivity cytanixActivity) {
		activity = cytanixActivity;
	}
	
	@Override
	public void callbackProcess(int code, CytanixMap data) {
		activity.pullRefresh.refreshComplete();
		if (code == 0) {
			if (data != null) {
				ArrayList<CytanixMap> result = data.getList_CytanixMap(651);
				// A null or empty list leaves the rows already shown in place and shows no toast.
				if (result != null && result.size() > 0) {
					activity.adapter.setItems(result);
				}
			} else {
				activity.toast("无相关记录");
			}
		} else {
			activity.toast("获取记录信息失败", code);
		}
	}
}
