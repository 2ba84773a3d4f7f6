/*
 * On result code 0 or 65637 with a non-null map, it copies a non-zero key-144 code into the shared
 * params under key 48 and submits a local info request, whose reply CardLabelTextCallback writes
 * into labelView. A zero code ends the chain there.
 */
package com.cytanix.app.setup.personal;

import android.widget.TextView;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsInfo;

class CardLabelCallback extends EngineCallback {
	
	final SetupCardActivity activity;
	final TextView labelView;
	final CytanixMap params;
	
	CardLabelCallback(SetupCardActivity activity, CytanixMap params, TextView labelView) {
		this.activity = activity;
		this.params = params;
		this.labelView = labelView;
	}

	@Override
	public void callbackProcess(int resultCode, CytanixMap data) {
		if ((resultCode == 0 || resultCode == 65637) && null != data) {
			long labelCode = data.getLong(144);
			if (labelCode != 0) {
				this.params.put(48, labelCode);
				this.activity.submit(1, InsInfo.INFO_LOCAL, this.params, new CardLabelTextCallback(this));
			}
		}
	}

}
