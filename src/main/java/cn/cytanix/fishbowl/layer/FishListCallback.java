/*
 * Handles the engine's reply to a fish-list request. On success it rebuilds the bowl layer's fish
 * list from the reply and asks the layer to place the fishes. On two specific error codes it shows
 * a toast on the UI thread instead.
 */
package cn.cytanix.fishbowl.layer;

import cn.cytanix.fishbowl.fishinfo.FishTypes;
import cn.cytanix.fishbowl.model.FishRecord;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

class FishListCallback extends EngineCallback {

	final BowlLayer fishView;

	FishListCallback(BowlLayer matchLayer) {
		this.fishView = matchLayer;
	}

	@Override
	public void callbackProcess(int code, CytanixMap cytanixMap) {
		if(code == 0 && cytanixMap != null) {
			// The list is cleared first, so a successful reply replaces the old fishes; an empty
			// reply leaves the layer with none and skips placement.
			fishView.fishes.clear();
			ArrayList<CytanixMap> list = cytanixMap.getList_CytanixMap(651);
			if(list != null && list.size() > 0) {
				for(int i = 0; i < list.size(); i ++) {
					CytanixMap map = list.get(i);
					FishRecord fishRecord = new FishRecord();
					fishRecord.level = (int) map.getLong(48);
					fishRecord.score = (int) map.getLong(2562);
					// Integer division by 1000 turns any raw value below 1000 into zero, and such
					// a record is dropped by the check below.
					fishRecord.accountCode = map.getLong(2573) / 1000;
					fishRecord.count = (int) map.getLong(654);
					if(fishRecord.accountCode > 0 && FishTypes.isSpecialFish(fishRecord.level)) {
						fishView.fishes.add(fishRecord);
					}
				}
				fishView.tryPlaceFishes();
			}
		} else if(code == 522){
			fishView.activity.toastOnUIThread("不是好友");
		} else if(code == 556) {
			fishView.activity.toastOnUIThread("认证失败");
		}
	}
}
