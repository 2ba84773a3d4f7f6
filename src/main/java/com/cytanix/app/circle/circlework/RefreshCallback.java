/*
 * Reply callback that calls reloadAll on the fragment whatever the transmit code or map, so failed
 * requests also trigger a full reload.
 */
package com.cytanix.app.circle.circlework;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class RefreshCallback extends EngineCallback {

final CircleWorkFragment fragment;
	RefreshCallback(CircleWorkFragment fragment) {
		super();
		this.fragment = fragment;
	}
	@Override
	public void callbackProcess(int transmitCode, CytanixMap baseMap) {
		fragment.reloadAll();
	}

}
