/*
 * Handles the engine reply that carries the grid layout and the category ranks. For protoType 0 or
 * 65637 with a map, it passes the grid arrays and size to the listener. It then rebuilds the
 * fragment's rankItems from the list under key 762 and asks the fragment to redraw.
 */
package com.cytanix.app.circle.circlehook.header;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.GridUpdateListener;

import java.util.ArrayList;

class RankCallback extends EngineCallback {
	final RoadCircleFragment fragment;
	final GridUpdateListener dataListener;

	RankCallback(RoadCircleFragment fragment, GridUpdateListener dataListener) {
		this.fragment = fragment;
		this.dataListener = dataListener;
	}

	@Override
	public void callbackProcess(int protoType, CytanixMap resultMap) {
		if (protoType == 0 || protoType == 65637) {
			if (resultMap != null) {
				CytanixMap gridDataMap = resultMap.getCytanixMap(651);
				int[] possition = resultMap.getIntArray(696);
				int[] targetCode = resultMap.getIntArray(697);
				int[] click = resultMap.getIntArray(737);
				int row = (int) resultMap.getLong(811);
				int column = (int) resultMap.getLong(812);
				// Runs before the rank data check, so the grid updates even when key 651 is
				// absent.
				dataListener.onGridChanged(possition, targetCode, click, row, column);
				if (gridDataMap != null) {
					ArrayList<CytanixMap> maps = gridDataMap.getList_CytanixMap(762);
					if (null != maps && maps.size() > 0) {
						fragment.rankItems.clear();
						QiAttribute qiAttribute;
						// Always builds five items, and toRankType(i) picks which list entry feeds
						// category i, so the list must hold an entry at each mapped index.
						for (int i = 0; i < 5; i++) {
							qiAttribute = new QiAttribute();
							CytanixMap map = maps.get(fragment.toRankType(i));
							// A null entry still adds a zeroed item, so positions stay fixed.
							if (map != null) {
								qiAttribute.count = (int) map.getLong(659);
								qiAttribute.type = i;
								qiAttribute.level = (int) map.getLong(696);
								qiAttribute.score = (int) map.getLong(790);
							}

							fragment.rankItems.add(qiAttribute);
						}
						
						fragment.loadRankList();
					}
				}
			}
		}
	}
}
