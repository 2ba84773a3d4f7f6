/*
 * Appends the country maps under key 651 of a successful reply (result code 0) to the list shared
 * with the caller. Entries accumulate across calls, and any other code leaves the list unchanged.
 */
package com.cytanix.app.setup.personal;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

class CountryListCallback extends EngineCallback {
	
	final SetupCountryFragment fragment;
	final ArrayList list;
	
	CountryListCallback(SetupCountryFragment fragment, ArrayList list) {
		this.fragment = fragment;
		this.list = list;
	}

	@Override
	public void callbackProcess(int resultCode, CytanixMap data) {
		if (resultCode == 0) {
			ArrayList<CytanixMap> cytanixMaps = data.getList_CytanixMap(651);
			this.list.addAll(cytanixMaps);
		}
	}
	
}
