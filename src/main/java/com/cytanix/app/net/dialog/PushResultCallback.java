/*
 * Reports the result of the push update started by PushDialog.submitPush, showing a success dialog
 * or a toast.
 */
package com.cytanix.app.net.dialog;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class PushResultCallback extends EngineCallback {
	
	final PushDialog dialog;

	PushResultCallback(PushDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void callbackProcess(int resultCode, CytanixMap resultMap) {
		// Result codes other than 0, 337, 517, 542 and 2688 produce no feedback at all.
		if (resultCode == 0) {
			// The total weight is count times per-fish weight, cast to int: 200 fish at 50 g give
			// 10000. The third argument is 0 when pushType is 2 and 101 otherwise.
			PushSuccessDialog successDialog = new PushSuccessDialog(dialog.activity, (int) (dialog.pushEntity.fishCount * dialog.pushEntity.fishWeight), dialog.pushEntity.pushType == 2 ? 0 : 101, null);
			successDialog.show();
			
			ToastUtil.toast("投放成功");
		} else if (resultCode == 337) {
			ToastUtil.toast("加载数据失败");
		} else if (resultCode == 517) {
			ToastUtil.toast("size/count/land 空");
		} else if (resultCode == 542) {
			ToastUtil.toast("账户鱼数不足");
		} else if (resultCode == 2688) {
			ToastUtil.toast("无此角色权限");
		}
	}
	
}
