/*
 * Reports the outcome of a join-group request with a toast chosen per response code. The right
 * button is relabelled for success (0) and for pending (1410), and it is disabled after every
 * reply whatever the outcome.
 */
package com.cytanix.app.net.harvest;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class JoinGroupCallback extends EngineCallback {
	
	final FishNetHarvestGroupFragment groupFragment;
	
	JoinGroupCallback(FishNetHarvestGroupFragment groupFragment) {
		this.groupFragment = groupFragment;
	}
	
	@Override
	public void callbackProcess(int responseCode, CytanixMap resultMap) {
		if (responseCode == 0) {
			ToastUtil.toast("\u52a0\u7fa4\u6210\u529f");
			groupFragment.rightButton.setText("\u52a0\u7fa4\u6210\u529f");
		} else if (responseCode == 1414) {
			// Codes 1414, 1424 and 1416 each show a message together with the code and leave the
			// button text unchanged.
			ToastUtil.toast("\u7fa4\u4e0d\u5b58\u5728", responseCode);
		} else if (responseCode == 1424) {
			ToastUtil.toast("\u5df2\u662f\u7fa4\u6210\u5458", responseCode);
		} else if (responseCode == 1416) {
			ToastUtil.toast("\u8fdb\u5165\u7fa4\u7ec4\u5931\u8d25", responseCode);
		} else if (responseCode == 1410) {
			ToastUtil.toast("\u7533\u8bf7\u5df2\u53d1\u51fa");
			groupFragment.rightButton.setText("\u7b49\u5f85\u9a8c\u8bc1");
		} else {
			ToastUtil.toast("\u8fdb\u5165\u7fa4\u7ec4\u5931\u8d25", responseCode);
		}
		// The button is disabled after failures too, so it stays disabled once any reply has come
		// back.
		groupFragment.rightButton.setEnabled(false);
	}
	
}
