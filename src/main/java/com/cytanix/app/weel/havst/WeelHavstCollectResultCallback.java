/*
 * Handles the reply to a single-fish collect for a WeelHavstPersonFragment. Codes 0 and 28 count
 * as success: the fish is marked under key 336 and the harvest icon is swapped for an animated
 * success icon. Any other code shows an animated fault icon and leaves the harvest icon in place.
 */
package com.cytanix.app.weel.havst;

import android.view.View;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.heshan.jingwu.app.R;

class WeelHavstCollectResultCallback extends EngineCallback {
	final WeelHavstPersonFragment fragment;

	WeelHavstCollectResultCallback(WeelHavstPersonFragment fragment) {
		this.fragment = fragment;
	}

	public void callbackProcess(int errorCode, CytanixMap map) {
		if ((errorCode == 0) || (errorCode == 28)) {
			this.fragment.fish.put(336, 1L);
			this.fragment.finishIcon.setImageResource(R.drawable.ic_weel_success);
			this.fragment.finishIcon.setVisibility(View.VISIBLE);
			this.fragment.finishIcon.setAnimation(this.fragment.scaleAnim);
			this.fragment.havstIcon.setVisibility(View.GONE);
		} else {
			this.fragment.finishIcon.setImageResource(R.drawable.ic_weel_fault);
			this.fragment.finishIcon.setVisibility(View.VISIBLE);
			this.fragment.finishIcon.setAnimation(this.fragment.scaleAnim);
		}
	}
}
