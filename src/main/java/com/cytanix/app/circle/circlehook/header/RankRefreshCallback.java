/*
 * Fills each rank item's 1-based rank from the array under key 647 in the first map, read at
 * toRankType(i), so a stored 0 becomes rank 1. The cycle view refresh and showItem run even when
 * protoType is not 0 or the map is null or empty.
 */
package com.cytanix.app.circle.circlehook.header;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

class RankRefreshCallback extends EngineCallback {
	final RoadCircleFragment fragment;

	RankRefreshCallback(RoadCircleFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void callbackProcess(int protoType, CytanixMap resultMap) {
		if (protoType == 0) {
			if (resultMap != null) {

				ArrayList<CytanixMap> conts = resultMap.getList_CytanixMap(697);
				if (null != conts && conts.size() > 0) {
					int[] types = conts.get(0).getIntArray(647);
					for (int i = 0; i < fragment.rankItems.size(); i++) {
						QiAttribute item = fragment.rankItems.get(i);
						item.rank = 1 + types[fragment.toRankType(i)];
					}
				}
			}
		}
		
		fragment.rankCycleView.setItems(fragment.rankItems);
		
		fragment.showItem(fragment.selectedIndex);

	}
}
