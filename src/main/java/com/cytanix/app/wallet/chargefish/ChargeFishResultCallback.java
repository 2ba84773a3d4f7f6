/*
 * Last step of the fish-coin top-up. It hides the loading indicator, then checks the charge reply.
 * When the result code is 0 and field 5202 equals "SUCC" (case ignored), it opens the done screen
 * with operation type 3, the shown account name and the pay amount, then finishes the charge
 * activity. Every other outcome only shows a toast, with its own message for code 3072.
 */
package com.cytanix.app.wallet.chargefish;

import android.content.Intent;
import android.widget.TextView;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.heshan.jingwu.app.R;

class ChargeFishResultCallback extends EngineCallback {

	/**
	 * The activity is reached through the pay callback, which holds the only reference to it.
	 */
	final ChargeFishPayCallback payCallback;

	ChargeFishResultCallback(final ChargeFishPayCallback payCallback) {
		this.payCallback = payCallback;
	}

	@Override
	public void callbackProcess(int resultCode, CytanixMap result) {
		// Done before any branch so the indicator goes away whatever the outcome.
		payCallback.activity.hideLoading();
		if (resultCode == 0) {
			if ("SUCC".equalsIgnoreCase(result.getString(5202))) {
				// 此处做成功处理
				Intent intent = new Intent(payCallback.activity, WalletChargeFishDoneActivity.class);
				intent.putExtra("opeare_type", 3);
				// The name is taken from the name_tv label that loadAccountInfo fills for the
				// chosen account, not from the bank card.
				intent.putExtra("wallet_bank_name", ((TextView) payCallback.activity.findViewById(R.id.name_tv)).getText().toString().trim());
				// Put as a float; the done screen reads it back with getFloatExtra, so the type
				// must stay float.
				intent.putExtra("wallet_money", payCallback.activity.payAmount); // 钱按照元为单位
				payCallback.activity.startActivity(intent);
				payCallback.activity.finish();
			} else {
				ToastUtil.toast("充值失败,请稍后再操作");
			}
		} else if (resultCode == 3072) {
			ToastUtil.toast("支付系统无法访问,请稍后再操作");
		} else {
			ToastUtil.toast("充值失败,请稍后再操作");
		}
	}
}
