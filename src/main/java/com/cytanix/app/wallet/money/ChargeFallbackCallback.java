/*
 * Ends the charge password screen once the charge request answers. Code 0 with a result whose key
 * 5120 is 0 opens WalletChargeDoneActivity with the operation type, amount and bank name, and sets
 * result 1. A nonzero 5120 toasts the text under key 5121, and code 3072 and any other code each
 * toast their own failure text.
 */
package com.cytanix.app.wallet.money;

import android.content.Intent;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class ChargeFallbackCallback extends EngineCallback {
	
	final WalletChargePwdActivity activity;
	
	ChargeFallbackCallback(WalletChargePwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int code, CytanixMap result) {
		if (code == 0) {
			
			if (result != null) {
				
				if (result.getLong(5120) == 0) {
					
					Intent intent = new Intent(activity, WalletChargeDoneActivity.class);
					intent.putExtra("opeare_type", activity.operateType);
					intent.putExtra("wallet_money", activity.money);
					intent.putExtra("wallet_bank_name", activity.getIntent().getStringExtra("wallet_bank_name"));
					activity.startActivity(intent);
					activity.setResult(1);
				} else {
					
					activity.toast(result.getString(5121));
				}
			}
		} else if (code == 3072) {
			
			ToastUtil.toast("支付系统暂时无法访问");
		} else {
			
			ToastUtil.toast("充值失败");
		}
		
		// Always finishes, including when code is 0 and the result is null.
		activity.finish();
	}
}
