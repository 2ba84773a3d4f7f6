/*
 * On state 0, when the reply carries a byte array under key -32761, switches the activity to the
 * company ad image and redraws it. Any other state, null data or a missing array changes nothing.
 */
package com.cytanix.app.dragonboat;

import cn.cytanix.nemo.logic.transmit.LogicCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class PublishLogicCallback extends LogicCallback {

	final DragonboatPublishActivity activity;
	
	PublishLogicCallback(DragonboatPublishActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int state, CytanixMap data) {
		
		if (state == 0) {
			if (data != null) {
				byte[] data1 = data.getByteArray(-32761);
				if (data1 != null) {
					activity.useCompanyAdImage = true;
					activity.refreshAdImage();
				}
			}
		}
		
	}
	
}
