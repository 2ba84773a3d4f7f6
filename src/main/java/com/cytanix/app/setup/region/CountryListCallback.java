/*
 * Builds the popup's country list from the engine's nation-list response, then shows the popup.
 */
package com.cytanix.app.setup.region;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;
import java.util.Collections;

class CountryListCallback extends EngineCallback {

	final RegionPickerPopup popup;

	CountryListCallback(RegionPickerPopup popup) {
		this.popup = popup;
	}

	@Override
	public void callbackProcess(int resultCode, CytanixMap m) {
		if (resultCode == 0 && m != null) {
			// The list is assigned before show() is called, so show() finds it non-null and
			// displays it instead of requesting countries again.
			popup.countries = new ArrayList<Object>();
			ArrayList<CytanixMap> countriesMaps = m.getList_CytanixMap(651);
			if (countriesMaps != null && countriesMaps.size() > 0) {
				for (CytanixMap one : countriesMaps) {
					if (one != null) {
						Country country = new Country(popup);
						country.code = one.getLong(48);
						country.name = one.getString(256);
						if (!DataUtil.isEmpty(country.name)) {
							popup.countries.add(country);
						}
					}
				}
				// Reverses the response order: entries A, B, C appear as C, B, A, and C becomes
				// the first country whose provinces are shown.
				Collections.reverse(popup.countries);
				
				popup.show();
			}
		}
	}
}
