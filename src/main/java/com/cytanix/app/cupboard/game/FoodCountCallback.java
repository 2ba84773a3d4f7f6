/*
 * Sets the activity's stealNum to the size of the food list in the engine reply, accepting result
 * codes 0 and 65637.
 */
package com.cytanix.app.cupboard.game;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

class FoodCountCallback extends EngineCallback {
	final CupboardStealMainActivity	activity;

	FoodCountCallback(CupboardStealMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int resultCode, CytanixMap result) {
		if (resultCode == 0
				|| resultCode == 65637) {
			if (null != result) {
				ArrayList<CytanixMap> foodList = result
						.getList_CytanixMap(651);
				// An empty or absent list leaves stealNum unchanged rather than setting it to
				// zero.
				if (null != foodList && foodList.size() > 0) {
					activity.stealNum = foodList.size();
				}
			}
		}
	}
}
