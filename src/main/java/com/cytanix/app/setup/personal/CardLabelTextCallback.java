/*
 * Finishes the label lookup started by CardLabelCallback: on result code 0 or 65637 with a
 * non-null map, it shows the key-256 string in the parent's labelView.
 */
package com.cytanix.app.setup.personal;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class CardLabelTextCallback extends EngineCallback {
	
	final CardLabelCallback parent;
	
	CardLabelTextCallback(CardLabelCallback parent) {
		this.parent = parent;
	}

	@Override
	public void callbackProcess(int resultCode, CytanixMap data) {
		if ((resultCode == 0 || resultCode == 65637) && null != data) {
			this.parent.labelView.setText(data.getString(256));
		}
	}

}
