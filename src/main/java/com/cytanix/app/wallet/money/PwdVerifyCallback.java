/*
 * Acts on the password check. Code 0 opens WalletSetGesturePwdActivity with the same operation
 * type and sets result 5 when that type is 9, while code 3072 and any other code toast a failure.
 * Every branch finishes the password screen.
 */
package com.cytanix.app.wallet.money;

import android.content.Intent;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.wallet.safemanager.WalletSetGesturePwdActivity;

/**
 * 密码验证结果回调
 *
 */
class PwdVerifyCallback extends EngineCallback {
	
	final WalletChargePwdActivity activity;

	PwdVerifyCallback(WalletChargePwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int code, CytanixMap result) {
		
		if (code == 0) {
			
			Intent intent = new Intent(activity, WalletSetGesturePwdActivity.class);
			intent.putExtra("opeare_type", activity.operateType);
			activity.startActivity(intent);
			if (activity.operateType == 9) {
				
				activity.setResult(5);
			}
			
			activity.finish();
		} else if (code == 3072) {
			
			activity.toast("支付系统暂时无法访问");
			activity.finish();
		} else {
			
			activity.toast("密码验证失败");
			activity.finish();
		}
	}
}
