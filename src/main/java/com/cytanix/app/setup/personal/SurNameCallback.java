/*
 * On result code 0 with data, the key-647 value of the map under key 651 goes to submitNameChoice
 * as an int. A missing inner map does nothing, while any other code or null data shows the
 * no-surname dialog.
 */
package com.cytanix.app.setup.personal;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class SurNameCallback extends EngineCallback {

	final SetupSurNameActivity activity;
	
	SurNameCallback(SetupSurNameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int resultCode, CytanixMap data) {
		if (resultCode == 0 && null != data) {
			CytanixMap am = data.getCytanixMap(651);
			if (null != am) {
				int choicesCode = (int) am.getLong(647);
				this.activity.submitNameChoice(choicesCode);
			}
		} else {
			this.activity.showNoSurnameDialog();
		}
	}

}
