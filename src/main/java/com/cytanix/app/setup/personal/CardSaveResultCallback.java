package com.cytanix.app.setup.personal;

import android.app.Activity;
import android.content.Intent;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * Second step of the card save: always closes the dialog, and on success returns the entered text
 * under "cytanix".
 */
class CardSaveResultCallback extends EngineCallback {
	
	final CardSubmitCallback parent;
	
	CardSaveResultCallback(CardSubmitCallback parent) {
		this.parent = parent;
	}

	@Override
	public void callbackProcess(int resultCode, CytanixMap data) {
		if (resultCode == 0) {
			this.parent.activity.dialog.dismiss();
			Intent intent = new Intent();
			intent.putExtra("cytanix", this.parent.activity.text);
			this.parent.activity.activity.setResult(Activity.RESULT_OK, intent);
			this.parent.activity.activity.toast("设置成功");
			this.parent.activity.activity.finish();
		} else {
			this.parent.activity.dialog.dismiss();
		}
	}

}
