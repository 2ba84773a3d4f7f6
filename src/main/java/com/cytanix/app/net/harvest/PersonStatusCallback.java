/*
 * Sets the person page's friend controls from the friend check started by updateButtons.
 */
package com.cytanix.app.net.harvest;

import android.view.View;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class PersonStatusCallback extends EngineCallback {
	
	final FishNetHarvestPersonFragment fragment;
	
	PersonStatusCallback(FishNetHarvestPersonFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void callbackProcess(int statusCode, CytanixMap dataMap) {
		if (statusCode == 0 || statusCode == 65637) {
			if (dataMap != null) {
				// A value of 0 hides both rightButton and layoutText; any other value shows
				// rightButton but leaves layoutText as it was. Error statuses and a null map
				// change nothing.
				long value = dataMap.getLong(679);
				if (value == 0) {
					fragment.rightButton.setVisibility(View.GONE);
					fragment.layoutText.setVisibility(View.GONE);
				} else {
					fragment.rightButton.setVisibility(View.VISIBLE);
				}
			}
		}
	}

}
