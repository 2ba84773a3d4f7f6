/*
 * Handles the first reply of the card save. Code 0 only toasts success, 512 and 527 close the
 * confirm dialog, and 522 resubmits the same params as a set request whose reply
 * CardSaveResultCallback handles. Any other code is ignored and leaves the dialog open.
 */
package com.cytanix.app.setup.personal;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsInfo;

class CardSubmitCallback extends EngineCallback {
	
	/**
	 * This holds the confirm listener, not an activity; the real activity and the dialog are both
	 * reached through it.
	 */
	final ConfirmClickListener activity;
	final CytanixMap params;

	CardSubmitCallback(ConfirmClickListener activity, CytanixMap params) {
		this.activity = activity;
		this.params = params;
	}

	@Override
	public void callbackProcess(int resultCode, CytanixMap data) {
		switch (resultCode) {
		case 0:
			this.activity.activity.toast(this.activity.activity.mApplication.getEntityIssuer().entityLabel + "设置成功");
			break;
		case 512:
			this.activity.dialog.dismiss();
			break;
		case 522:
			this.activity.activity.submit(1, InsInfo.INFO_ANYFISHCODE_SET, this.params, new CardSaveResultCallback(this));
			break;
		case 527:
			this.activity.dialog.dismiss();
			break;
		}
	}

}
