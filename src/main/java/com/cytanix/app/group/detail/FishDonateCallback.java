/*
 * Handles the reply to a fish donation. On success it adds the donated count to the activity's
 * total through setDonatedFish. Codes 1412 and 1414 close the activity. Codes 537, 542 and any
 * other code each show their own failure toast.
 */
package com.cytanix.app.group.detail;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class FishDonateCallback extends EngineCallback {

	final FishDonateClickListener outer;
	/**
	 * Grams sent in the request, kept so the total is raised only after the server accepts the
	 * donation.
	 */
	final long count;
	
	FishDonateCallback(FishDonateClickListener outer, long count) {
		super();
		this.outer = outer;
		this.count = count;
	}

	@Override
	public void callbackProcess(int bResult, CytanixMap resultMap) {
		if (0 == bResult) {
			outer.activity.toast("捐鱼成功");
			outer.activity.setDonatedFish(outer.activity.donatedFish + count);
		} else if (537 == bResult) {
			outer.activity.toast("捐鱼克数不能为0", bResult);
		} else if (1414 == bResult) {
			outer.activity.toast("不是群成员", bResult);
			outer.activity.finish();
		} else if (1412 == bResult) {
			outer.activity.toast("不是群成员", bResult);
			outer.activity.finish();
		} else if (542 == bResult) {
			outer.activity.toast("账号鱼克数不足", bResult);
		} else {
			outer.activity.toast("捐鱼失败", bResult);
		}
	}
}
