/*
 * Maps the status of a grab request to a toast message, then forwards the status and data to the
 * ResultListener in every case, so the listener sees failures as well as success.
 */
package com.cytanix.app.net.harvest;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class GrabResultCallback extends EngineCallback {
	
	final FishNetHarvestBaseFragment fragment;
	final ResultListener listener;
	
	GrabResultCallback(FishNetHarvestBaseFragment fragment, ResultListener listener) {
		this.fragment = fragment;
		this.listener = listener;
	}

	@Override
	public void callbackProcess(int statusCode, CytanixMap dataMap) {
		if (statusCode == 0) {
			ToastUtil.toast("抢鱼申请提交成功");
		} else if (statusCode == 522) {
			ToastUtil.toast("网不存在");
		} else if (statusCode == 1696) {
			ToastUtil.toast("网耐久度不足");
		} else if (statusCode == 557) {
			ToastUtil.toast("已抢过");
		} else if (statusCode == 555) {
			ToastUtil.toast("记录已失效");
		} else {
			ToastUtil.toast("抢鱼失败");
		}
		listener.onResult(statusCode, dataMap);
	}

}
