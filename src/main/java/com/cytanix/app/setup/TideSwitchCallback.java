/*
 * Applies the result of a tideIv toggle. On code 0 or 65637 the tag becomes the requested state
 * and the switch is redrawn; other codes leave the old tag in place.
 */
package com.cytanix.app.setup;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class TideSwitchCallback extends EngineCallback  {
	
	final SetupPrivacyActivity activity;
	/**
	 * Requested state, the inverse of the tag at tap time.
	 */
	final boolean enabled;
	
	TideSwitchCallback(SetupPrivacyActivity activity, boolean enabled) {
		this.activity = activity;
		this.enabled = enabled;
	}
	
	@Override
	public void callbackProcess(int resultCode, CytanixMap result) {
		if (resultCode == 0 || resultCode == 65637) {
			activity.tideIv.setTag(enabled);
			activity.refreshSwitch(activity.tideIv);
		}
	}
	
}
