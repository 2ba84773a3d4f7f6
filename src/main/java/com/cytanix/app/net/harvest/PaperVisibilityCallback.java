/*
 * Sets the visibility of the entity-paper fragment's right button and layout from key 679 of a
 * successful reply: zero hides both, and any other value shows both.
 */
package com.cytanix.app.net.harvest;

import android.view.View;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class PaperVisibilityCallback extends EngineCallback {
	
	final FishNetHarvestEntityPaperFragment paperFragment;
	
	PaperVisibilityCallback(FishNetHarvestEntityPaperFragment paperFragment) {
		this.paperFragment = paperFragment;
	}
	
	@Override
	public void callbackProcess(int responseCode, CytanixMap resultMap) {
		// Failure codes and a null map change nothing, so the views keep their previous
		// visibility.
		if (responseCode == 0 || responseCode == 65637) {
			if (resultMap != null) {
				long lightEntity = resultMap.getLong(679);
				if (lightEntity == 0) {
					paperFragment.rightButton.setVisibility(View.GONE);
					paperFragment.layoutView.setVisibility(View.GONE);
				} else {
					paperFragment.layoutView.setVisibility(View.VISIBLE);
					paperFragment.rightButton.setVisibility(View.VISIBLE);
				}
			}
		} 
	}
	
}
