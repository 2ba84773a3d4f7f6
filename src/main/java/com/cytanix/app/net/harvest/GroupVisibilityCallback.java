/*
 * Shows or hides the group fragment's layout and right button based only on the reply code. Codes
 * 1412 and 1417 make both visible, and every other code, 0 included, hides both.
 */
package com.cytanix.app.net.harvest;

import android.view.View;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class GroupVisibilityCallback extends EngineCallback {
	
	final FishNetHarvestGroupFragment groupFragment;
	
	GroupVisibilityCallback(FishNetHarvestGroupFragment groupFragment) {
		this.groupFragment = groupFragment;
	}
	
	@Override
	public void callbackProcess(int responseCode, CytanixMap resultMap) {
		// The reply map is never read; only the code decides.
		if (responseCode == 1412 || responseCode == 1417) {
			groupFragment.layoutView.setVisibility(View.VISIBLE);
			groupFragment.rightButton.setVisibility(View.VISIBLE);
		} else {
			groupFragment.layoutView.setVisibility(View.GONE);
			groupFragment.rightButton.setVisibility(View.GONE);
		}
	}
	
}
