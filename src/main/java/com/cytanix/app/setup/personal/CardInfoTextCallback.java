/*
 * Second stage of the card info lookup: on result code 0 or 65637 with a non-null map, it writes
 * the key-256 string into the parent's valueView.
 */
package com.cytanix.app.setup.personal;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class CardInfoTextCallback extends EngineCallback {
	
	final CardInfoCallback parent;
	
	CardInfoTextCallback(CardInfoCallback parent) {
		this.parent = parent;
	}

	@Override
	public void callbackProcess(int resultCode, CytanixMap data) {
		if ((resultCode == 0 || resultCode == 65637) && null != data) {
			this.parent.valueView.setText(data.getString(256));
		}
	}

}
