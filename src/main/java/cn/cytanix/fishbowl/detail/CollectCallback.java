/*
 * Handles the reply to a collect request. On result 0 it shows a toast, returns result code 103
 * with the application's current account code, and finishes the activity. Results 522, 517 and 28
 * each show their own toast, and any other result is ignored.
 */
package cn.cytanix.fishbowl.detail;

import android.content.Intent;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class CollectCallback extends EngineCallback {
	final SubmitClickListener owner;
	
	CollectCallback(SubmitClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void callbackProcess(int result, CytanixMap data) {
		if (result == 0) {
			ToastUtil.toast("收鱼成功");
			Intent intent = new Intent();
			intent.putExtra("intent_cur_account_code", owner.adapter.activity.mApplication.getAccountCode());
			owner.adapter.activity.setResult(103, intent);
			owner.adapter.activity.finish();
		} else if (result == 522) {
			ToastUtil.toast("鱼不存在");
		} else if (result == 517) {
			ToastUtil.toast("小于100g不能收");
		} else if (result == 28) {
			ToastUtil.toast("系统错误");
		}
	}
}
