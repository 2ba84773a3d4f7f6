/*
 * Applies the result of a broadIv toggle. When the request returns code 0 or 65637, the tag takes
 * the requested state and the switch is redrawn; on other codes the tag is left unchanged.
 */
package com.cytanix.app.setup;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class BroadSwitchCallback extends EngineCallback {
	
	final SetupPrivacyActivity activity;
	
	/**
	 * Requested state, the opposite of the tag at tap time.
	 */
	final boolean enabled;
	
	BroadSwitchCallback(SetupPrivacyActivity activity, boolean enabled) {
		this.activity = activity;
		this.enabled = enabled;
	}
	
	@Override
	public void callbackProcess(int resultCode, CytanixMap result) {
		if (resultCode == 0 || resultCode == 65637) {
			activity.broadIv.setTag(enabled);
			activity.refreshSwitch(activity.broadIv);
		}
	}
	
}
