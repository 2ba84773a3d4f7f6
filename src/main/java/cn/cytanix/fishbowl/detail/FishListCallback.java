/*
 * Handles the bowl list reply for BowlDataResultActivity. On success it rebuilds the activity's
 * fishList from the reply, keeping only records that FishTypes.isSpecialFish accepts, then calls
 * initViews to build the grid. Codes 556 and 522 show toasts.
 */
package cn.cytanix.fishbowl.detail;

import cn.cytanix.fishbowl.fishinfo.FishTypes;
import cn.cytanix.fishbowl.model.FishRecord;
import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

class FishListCallback extends EngineCallback {
	final BowlDataResultActivity activity;

	FishListCallback(BowlDataResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int result, CytanixMap param) {
		if (result == 0) {
			activity.fishList.clear();
			ArrayList<CytanixMap> data = param.getList_CytanixMap(651);
			for (int i = 0; i < data.size(); i++) {
				CytanixMap item = data.get(i);
				FishRecord record = new FishRecord();
				record.level = (int) item.getLong(48);
				record.score = (int) item.getLong(2562);
				// Integer division drops the last three digits, e.g. 12345 becomes 12.
				record.accountCode = item.getLong(2573) / 1000;
				record.count = (int) item.getLong(654);
				if (FishTypes.isSpecialFish(record.level)) {
					activity.fishList.add(record);
				}
			}
			// Any non-zero result skips this call, so the grid stays unbound.
			activity.initViews();
		} else if (result == 556) {
			ToastUtil.toast("认证失败");
		} else if (result == 522) {
			ToastUtil.toast("不是好友");
		}
	}
}
