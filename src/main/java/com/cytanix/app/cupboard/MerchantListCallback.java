/*
 * Handles the merchant-list response. It records the search range and hands a non-empty list to
 * the location loader rather than to the adapter; empty or failed results produce a toast.
 */
package com.cytanix.app.cupboard;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

class MerchantListCallback extends EngineCallback {
	
	final CupboardEntityActivity activity;

	MerchantListCallback(CupboardEntityActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void callbackProcess(final int resultCode, final CytanixMap resultMap) {
		// Both pull states end before the result is checked, so the indicator stops on failure
		// too.
		activity.pullRefresh.onRefreshComplete();
		activity.pullRefresh.onLoadMoreComplete();
		if (resultCode == 0) {
			if (resultMap != null) {
				activity.searchRange = (int) resultMap.getLong(669);
				final ArrayList<CytanixMap> maps = resultMap.getList_CytanixMap(651);
				if (maps != null && maps.size() > 0) {
					activity.locationLoader.submitEntities(maps);
				} else {
					activity.toast("无加盟商家记录");
				}
			} else {
				activity.toast("无加盟商家记录");
			}
		} else {
			activity.toast("获取加盟商家列表失败", resultCode);
		}
	}

}
