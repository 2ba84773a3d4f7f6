/*
 * For code 0 or 65637, fills the prop screen from the int array under key 651. Indices 0 to 5 go
 * to the six attribute fields, and 9, 10 and 11 go to card, rope and air with their unit suffixes.
 */
package com.cytanix.app.weel.prop;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class WeelPropInfoCallback extends EngineCallback {
	final WeelPropMainActivity activity;

	WeelPropInfoCallback(WeelPropMainActivity activity) {
		this.activity = activity;
	}

	public void callbackProcess(int errorCode, CytanixMap param) {
		if ((errorCode == 0) || (errorCode == 65637)) {
			if (param == null)
				return;
			
			// The array needs at least 12 entries, or reading index 11 throws.
			int[] prop = param.getIntArray(651);
			this.activity.goldTv.setText("" + prop[0]);
			this.activity.woodTv.setText("" + prop[1]);
			this.activity.waterTv.setText("" + prop[2]);
			this.activity.fireTv.setText("" + prop[3]);
			this.activity.soilTv.setText("" + prop[4]);
			this.activity.windTv.setText("" + prop[5]);
			
			this.activity.cardTv.setText(prop[9] + "副");
			this.activity.ropeTv.setText(prop[10] + "条");
			this.activity.airTv.setText(prop[11] + "立方");
		}
	}
}
