/*
 * Reports an availability check through toasts prefixed with the issuer's entity label: 522 says
 * it can be used, 512 that it is empty, and 527 that it already exists. Result code 0 and any
 * other code show nothing.
 */
package com.cytanix.app.setup.personal;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class CytanixCheckCallback extends EngineCallback {
	
	final SetupCytanixActivity activity;
	
	CytanixCheckCallback(SetupCytanixActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int resultCode, CytanixMap data) {
		switch (resultCode) {
		case 522:
			this.activity.toast(this.activity.mApplication.getEntityIssuer().entityLabel + "可以使用");
			break;
		case 512:
			this.activity.toast(this.activity.mApplication.getEntityIssuer().entityLabel + "为空");
			break;
		case 527:
			this.activity.toast(this.activity.mApplication.getEntityIssuer().entityLabel + "已存在");
			break;
		}
	}

}
