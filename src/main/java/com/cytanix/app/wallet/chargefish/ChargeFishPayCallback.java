/*
 * Second step of the fish-coin top-up, run after the pay order is created. On result code 0 it
 * reads the card number and bank name from the selected bank entry, using empty strings when there
 * is none. It then submits the signed charge, with the value of field 693 from this reply, and
 * chains to ChargeFishResultCallback. Any other code shows a failure toast and hides the loading
 * indicator.
 */
package com.cytanix.app.wallet.chargefish;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.wallet.bankcard.WalletEngine;

class ChargeFishPayCallback extends EngineCallback {
	
	final WalletChargeFishActivity activity;
	/**
	 * The data map from the password dialog; its field 125 is forwarded in the charge request.
	 */
	final CytanixMap map;
	
	ChargeFishPayCallback(final WalletChargeFishActivity activity, final CytanixMap map) {
		this.activity = activity;
		this.map = map;
	}

	@Override
	public void callbackProcess(int resultCode, CytanixMap result) {
		if (resultCode == 0) {
			String bankNumber = "";
			String bankName = "";
			// selectedBank stays null unless handle case 1 ran, and the card sits one level down
			// under field 651.
			if (activity.selectedBank != null && activity.selectedBank.getCytanixMap(651) != null) {
				bankNumber = activity.selectedBank.getCytanixMap(651).getString(5153);
				bankName = activity.selectedBank.getCytanixMap(651).getString(5161);
			}
			// 充值接口
			WalletEngine.submitSignedRequest(0, map.getString(125), 
					bankNumber, bankName, "", result.getLong(693), new ChargeFishResultCallback(this));
		} else {
			ToastUtil.toast("充值失败,请稍后再操作");
			activity.hideLoading();
		}			
	}

	/**
	 * Left empty; loading is hidden by the failure branch above or by ChargeFishResultCallback.
	 */
	@Override
	public void callbackFinish() {

	}
}
