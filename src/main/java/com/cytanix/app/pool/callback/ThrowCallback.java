/*
 * Shows a toast for a throw request, with messages for codes 555, 537, 522 and 532 and the raw
 * code for others. Afterwards it finishes the controller's activity.
 */
package com.cytanix.app.pool.callback;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class ThrowCallback extends EngineCallback {
	
	final PoolController pool;
	
	ThrowCallback(PoolController pool) {
		this.pool = pool;
	}

	@Override
	public void callbackProcess(int errorCode, CytanixMap responses) {
		if (errorCode == 0) {
			ToastUtil.toast("投放成功");
		} else if (errorCode == 555) {
			ToastUtil.toast("活动已经结束");
		} else if (errorCode == 537) {
			ToastUtil.toast("投放数据错误");
		} else if (errorCode == 522) {
			ToastUtil.toast("该银鱼不存在");
		} else if (errorCode == 532) {
			ToastUtil.toast("场次错误");
		} else {
			ToastUtil.toast("投放失败", errorCode);
		}
		// This runs after the toast on every outcome, failures included.
		pool.activity.finish();
	}
	
}
