/*
 * Handles the engine's reply to the fish request. On code 0 with a non-null map, it appends the
 * rows under key 698 of the sub-maps at keys 696 and 697 to the activity's fishList, then
 * refreshes the adapter. Any other code shows a failure toast carrying the code.
 */
package com.cytanix.app.weel.show;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

class FishListCallback extends EngineCallback {
	
	final WeelShowFishActivity fishActivity;
	
	FishListCallback(WeelShowFishActivity fishActivity) {
		this.fishActivity = fishActivity;
	}

	@Override
	public void callbackProcess(int nCode, CytanixMap cytanixMap) {
		if (0 == nCode) {
			if (null != cytanixMap) {
				fishActivity.toast("获取晒鱼数据成功");
				CytanixMap cytanixMap1 = cytanixMap.getCytanixMap(696);
				if (null != cytanixMap1) {
					ArrayList<CytanixMap> list1 = cytanixMap1.getList_CytanixMap(698);
					if (null != list1 && list1.size() > 0) {
						// This appends rather than replaces, so the rows from 696 come first and
						// those from 697 follow.
						fishActivity.fishList.addAll(list1);
					}
				}
				CytanixMap cytanixMap2 = cytanixMap.getCytanixMap(697);
				if (null != cytanixMap2) {
					ArrayList<CytanixMap> list2 = cytanixMap2.getList_CytanixMap(698);
					if (null != list2 && list2.size() > 0) {
						fishActivity.fishList.addAll(list2);
					}
				}
				// The adapter is refreshed even when both lists were missing or empty.
				fishActivity.adapter.refresh();
			}
		} else {
			fishActivity.toast("获取晒鱼数据失败", nCode);
		}
	}

}
