/*
 * Applies the result of a phoneRecommendIv toggle. On code 0 or 65637 the tag becomes the
 * requested state and the switch is redrawn; other codes keep the existing tag.
 */
package com.cytanix.app.setup;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class PhoneRecommendCallback extends EngineCallback {
	
	final SetupPrivacyActivity avtivity;
	
	/**
	 * Requested state, the inverse of the tag at the time of the tap.
	 */
	final boolean enabled;
	
	PhoneRecommendCallback(SetupPrivacyActivity avtivity, boolean enabled) {
		this.avtivity = avtivity;
		this.enabled = enabled;
	}
	
	@Override
	public void callbackProcess(int resultCode, CytanixMap result) {
		if (resultCode == 0 || resultCode == 65637) {
			this.avtivity.phoneRecommendIv.setTag(enabled);
			this.avtivity.refreshSwitch(this.avtivity.phoneRecommendIv);
		}
	}

}
