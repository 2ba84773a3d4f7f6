/*
 * For code 0 or 65637 with a map, merges the list under key 698 into the activity's fishMap. It
 * then rebuilds fishList sorted descending by key 1689, totals key 4866 into savedCode and sets up
 * the pager.
 */
package com.cytanix.app.weel.havst;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.weel.WeelUtils;

class WeelHavstPersonInfoCallback extends EngineCallback {
	final WeelHavstPersonActivity activity;

	WeelHavstPersonInfoCallback(WeelHavstPersonActivity activity) {
		this.activity = activity;
	}

	public void callbackProcess(int op, CytanixMap map) {
		if (((op == 0) || (op == 65637)) && (map != null)) {
			this.activity.fishMap = WeelUtils.fillSparseArray(
					this.activity.fishMap,
					map
							.getList_CytanixMap(698));
			this.activity.fishList = WeelUtils.sortSparseDescending(
					this.activity.fishMap, (short) 1689);
			this.activity.savedCode = WeelUtils.sumWeightInKg(
					this.activity.fishList, (short) 4866);
			// The pager is built last so its pages read the rebuilt fishList.
			this.activity.setupPager();
		}
	}
}
