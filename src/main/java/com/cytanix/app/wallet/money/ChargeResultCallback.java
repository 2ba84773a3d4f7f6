package com.cytanix.app.wallet.money;

import android.content.Intent;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;

/**
 * Handles the charge result. The pin screen finishes whatever the outcome, except when the insufficient balance dialog is shown.
 */
class ChargeResultCallback extends EngineCallback {
	
	final WalletChargePwdActivity activity;

	ChargeResultCallback(WalletChargePwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int code, CytanixMap result) {
		
		if (code == 0) {
			
			if (result != null) {
				
				// Code 5120 equal to 0 means success. It opens the done screen and sets result 1
				// so the caller refreshes its data.
				if (result.getLong(5120) == 0) {
					
					Intent intent = new Intent(activity, WalletChargeDoneActivity.class);
					intent.putExtra("opeare_type", activity.operateType);
					intent.putExtra("wallet_money", activity.money);
					intent.putExtra("wallet_bank_name", activity.getIntent().getStringExtra("wallet_bank_name"));
					activity.startActivity(intent);
					activity.setResult(1);
				} else if (result.getLong(5120) == 2212) {
					
					ConfigurableDialog dialog = new ConfigurableDialog(activity, 1);
					dialog.setHint("银行卡可用余额不足，请核实后再试");
					dialog.setOkText("添加新卡支付");
					dialog.setOkClickListener(new ChargeResultAddBankListener(this, dialog));
					return;
				} else {
					
					activity.toast(result.getString(5121));
				}
			}
		} else if (code == 3072) {
			
			ToastUtil.toast("支付系统暂时无法访问");
		} else {
			
			ToastUtil.toast("充值失败");
		}
		
		// This is also reached when code is 0 but result is null, which closes the screen with
		// no message.
		activity.finish();
	}
}
