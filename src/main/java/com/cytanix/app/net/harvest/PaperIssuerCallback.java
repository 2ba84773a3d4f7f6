/*
 * Shows the issuer code on the entity-paper fragment. On success it writes the application's
 * entity issuer name, a colon and the key-3 string into the code view. On failure it shows a toast
 * built around that issuer name, together with the code.
 */
package com.cytanix.app.net.harvest;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class PaperIssuerCallback extends EngineCallback {
	
	final FishNetHarvestEntityPaperFragment paperFragment;
	
	PaperIssuerCallback(FishNetHarvestEntityPaperFragment paperFragment) {
		this.paperFragment = paperFragment;
	}
	
	@Override
	public void callbackProcess(int responseCode, CytanixMap data) {
		if (responseCode == 0 || responseCode == 65637) {
			if (data != null) {
				String code = data.getString(3);
				// An empty or missing code leaves the view's current text untouched.
				if (DataUtil.isNotEmpty(code)) {
					paperFragment.codeView.setText(BaseApp.getApplication().getEntityIssuer().name + ":" + code);
				}
			}
		} else {
			ToastUtil.toast("\u83b7\u53d6" + BaseApp.getApplication().getEntityIssuer().name + "\u5931\u8d25", responseCode);
		}
	}
	
}
