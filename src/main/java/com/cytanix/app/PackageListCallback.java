/*
 * Sets MineFragment.hasManagerB to whether the reply's key 651 list is non-empty, then calls
 * tryLoad. Status 0 or 65637 counts as success, and other statuses change nothing.
 */
package com.cytanix.app;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

class PackageListCallback extends EngineCallback {

	final MineFragment fragment;

	PackageListCallback(MineFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void callbackProcess(int code, CytanixMap result) {
		if (0 == code || 65637 == code) {
			// Reset first, so a null result counts as no entries.
			fragment.hasManagerB = false;
			if (null != result) {
				ArrayList<CytanixMap> pcs = result.getList_CytanixMap(651);
				if (null != pcs && pcs.size() > 0) {
					fragment.hasManagerB = true;
				}
			}

			fragment.tryLoad();
		}
	}
}
