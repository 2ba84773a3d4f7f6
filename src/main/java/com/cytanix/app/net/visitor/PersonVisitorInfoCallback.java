/*
 * Fills the person visitor activity's totals from the engine response: currentIndex shown as grams
 * in pushTv, plus golden and silver harvest amounts in their own text views. Failures toast the
 * error code.
 */
package com.cytanix.app.net.visitor;

import cn.cytanix.nemo.logic.base.ParamRecord;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class PersonVisitorInfoCallback extends EngineCallback {
	
	final FishNetPersonVisitorActivity activity;
	
	PersonVisitorInfoCallback(FishNetPersonVisitorActivity a) {
		activity = a;
	}

	@Override
	public void callbackProcess(int errorCode, CytanixMap param) {
		if (errorCode == 0) {
			if (param != null) {
				// ParamRecord is registered for key 651 before the nested map is read.
				param.addStructMap(651, ParamRecord.class);
				CytanixMap map = param.getCytanixMap(651);
				// currentIndex is kept on the activity as well as displayed.
				activity.currentIndex = (int) map.getLong(655);
				int currentHarvest = (int) map.getLong(698);
				int currentGolenHarvest = (int) map.getLong(1540);
				int currentSilverHarvest = (int) map.getLong(1539);

				activity.pushTv.setText(activity.currentIndex + "g");
				activity.harvestGoldenTv.setText(currentGolenHarvest + "g");
				activity.harvestSilverTv.setText(currentSilverHarvest + "g");
			}
		} else {
			activity.toast("获取鱼网信息失败", errorCode);
		}
	}

}
