/*
 * Receives the watering-record reply. On a success code with a result, it swaps in the list under
 * key 651, run through GiftUtil.moveToFront with the account, and redraws the list. Other codes or
 * a null result leave the list as it was.
 */
package com.cytanix.app.gift.wish;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.gift.util.GiftUtil;

class GiftRecordCallback extends EngineCallback {
	final GiftRecordListActivity activity;
	final long giftAccount;

	GiftRecordCallback(GiftRecordListActivity activity, long giftAccount) {
		this.activity = activity;
		this.giftAccount = giftAccount;
	}

	@Override
	public void callbackProcess(int what, CytanixMap result) {
		// 65637 也按成功处理
		if ((what == 0 || what == 65637)
				&& result != null) {
			activity.records = GiftUtil.moveToFront(result.getList_CytanixMap(651), this.giftAccount);
			activity.adapter.refresh();
		}
	}
}
