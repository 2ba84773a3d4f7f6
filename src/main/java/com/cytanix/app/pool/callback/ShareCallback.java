/*
 * Shows a toast for a share request, with separate messages for codes 522 and 555 and the raw code
 * for other failures. Nothing is forwarded.
 */
package com.cytanix.app.pool.callback;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class ShareCallback extends EngineCallback {
	
	final PoolController pool;
	
	ShareCallback(PoolController pool) {
		this.pool = pool;
	}

	@Override
	public void callbackProcess(int errorCode, CytanixMap responses) {
		if (errorCode == 0) {
			ToastUtil.toast("分享成功");
		} else if (errorCode == 522) {
			ToastUtil.toast("活动不存在");
		} else if (errorCode == 555) {
			ToastUtil.toast("活动结束");
		} else {
			ToastUtil.toast("设置失败", errorCode);
		}
	}
	
}
