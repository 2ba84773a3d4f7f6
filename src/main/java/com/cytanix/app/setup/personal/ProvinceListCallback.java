/*
 * Appends the province maps found under key 651 of a code 0 reply to a list owned by the caller,
 * so results from repeated calls pile up in that list.
 */
package com.cytanix.app.setup.personal;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

class ProvinceListCallback extends EngineCallback {

	final SetupProvinceFragment fragment;
	final ArrayList provinces;

	ProvinceListCallback(SetupProvinceFragment fragment, ArrayList provinces) {
		this.fragment = fragment;
		this.provinces = provinces;
	}

	@Override
	public void callbackProcess(int rtnCode, CytanixMap aunt) {
		if (rtnCode == 0) {
			ArrayList<CytanixMap> provinces = aunt.getList_CytanixMap(651);
			// The local list shadows the field, so this.provinces is needed to reach the shared
			// target list.
			this.provinces.addAll(provinces);
		}
	}


}
