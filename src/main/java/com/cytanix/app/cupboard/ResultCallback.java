/*
 * Reports the result of a cannon send. Code 0 shows a success toast. Code 564 shows a timeout
 * toast and closes the activity with RESULT_OK. Any other code shows a failure toast with that
 * code.
 */
package com.cytanix.app.cupboard;

import android.app.Activity;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class ResultCallback extends EngineCallback {

	final FishCannonDialog owner;
	
	ResultCallback(FishCannonDialog owner) {
		this.owner = owner;
	}
	
	@Override
	public void callbackProcess(int resultCode, CytanixMap argument) {
		switch (resultCode) {
		case 0:
			ToastUtil.toast("搭讪成功");
			break;
		case 564:
			ToastUtil.toast("落座超时");
			owner.activity.setResult(Activity.RESULT_OK);
			owner.activity.finish();
			break;
		default:
			ToastUtil.toast("搭讪失败", resultCode);
			break;
		}
	}
	
}
