/*
 * Handles the transfer submitted from WalletTransferActivity.handle. Only code 0 with status
 * "SUCC" (case-insensitive) at key 5202 opens the done screen, passing operation type 4, the
 * recipient's displayed name and the amount, and then finishes the transfer screen. Code 3072 and
 * every other outcome only show a toast.
 */
package com.cytanix.app.wallet.transfer;

import android.content.Intent;
import android.widget.TextView;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.wallet.chargefish.WalletChargeFishDoneActivity;
import com.cytanix.heshan.jingwu.app.R;

/** 转账结果回调 **/
class TransferResultCallback extends EngineCallback {

	final WalletTransferActivity activity;
	
	TransferResultCallback(WalletTransferActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int code, CytanixMap resMap) {
		if(code == 0) {
			if("SUCC".equalsIgnoreCase(resMap.getString(5202))) {
				Intent intent = new Intent(activity, WalletChargeFishDoneActivity.class);
				intent.putExtra("opeare_type", 4);
				intent.putExtra("wallet_bank_name", ((TextView) activity.findViewById(R.id.name_tv)).getText().toString().trim());
				// This is the typed float value, not the rounded hundredths that were submitted.
				intent.putExtra("wallet_money", activity.amount);
				activity.startActivity(intent);
				activity.finish();
			} else {
				ToastUtil.toast("转账失败,请稍后再操作");
			}
		} else if(code == 3072) {
			ToastUtil.toast("支付系统无法访问,请稍后再操作");
		} else {
			ToastUtil.toast("转账失败,请稍后再操作");
		}
	}
}
