/*
 * On result code 0 it applies the captured value through setAnimal, so the screen changes only
 * after the save succeeds; failures are silent.
 */
package com.cytanix.app.setup.personal;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class PersonValueSaveCallback extends EngineCallback {
	
	final SetupPersonActivity activity;
	final int value;

	PersonValueSaveCallback(SetupPersonActivity activity, int value) {
		this.activity = activity;
		this.value = value;
	}

	@Override
	public void callbackProcess(int resultCode, CytanixMap data) {
		if (resultCode == 0) {
			this.activity.setAnimal(this.value);
		}
	}

}
