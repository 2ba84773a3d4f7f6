/*
 * Handles the bowl list reply for BowlGalleryActivity. On success it rebuilds items, notifies the
 * gallery adapter and selects the position given at launch. Codes 556 and 522 show toasts, and any
 * other code changes nothing.
 */
package cn.cytanix.fishbowl.detail;

import cn.cytanix.fishbowl.fishinfo.FishTypes;
import cn.cytanix.fishbowl.model.FishRecord;
import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

class GalleryCallback extends EngineCallback {
	final BowlGalleryActivity activity;
	final int position;

	GalleryCallback(BowlGalleryActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void callbackProcess(int result, CytanixMap param) {
		if (result == 0) {
			activity.items.clear();
			ArrayList<CytanixMap> data = param.getList_CytanixMap(651);
			for (int i = 0; i < data.size(); i++) {
				CytanixMap item = data.get(i);
				FishRecord record = new FishRecord();
				record.level = (int) item.getLong(48);
				record.score = (int) item.getLong(2562);
				record.accountCode = item.getLong(2573) / 1000;
				record.count = (int) item.getLong(654);
				// Drops levels that isSpecialFish rejects, as well as records whose raw account
				// value is below 1000, since those divide down to 0 or less; e.g. 999 gives 0.
				if (record.accountCode > 0 && FishTypes.isSpecialFish(record.level)) {
					activity.items.add(record);
				}
			}
			activity.galleryAdapter.notifyDataSetChanged();
			// Selection runs after the notify, so the carousel already holds the new items. The
			// position is the type value from the intent, not an index looked up in the list.
			activity.coverFlow.setSelection(position);
		} else if (result == 556) {
			ToastUtil.toast("认证失败");
		} else if (result == 522) {
			ToastUtil.toast("不是好友");
		}
	}
}
