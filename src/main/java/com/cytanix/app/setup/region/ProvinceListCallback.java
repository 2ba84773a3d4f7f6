/*
 * Fills a country's cached province list from the province-list response and shows it in the
 * province picker. It then requests cities for the first province, so a single response populates
 * both lower wheels.
 */
package com.cytanix.app.setup.region;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

class ProvinceListCallback extends EngineCallback {

	final RegionPickerPopup popup;
	final Country country;

	ProvinceListCallback(RegionPickerPopup popup, Country country) {
		this.popup = popup;
		this.country = country;
	}

	@Override
	public void callbackProcess(int resultCode, CytanixMap m) {
		if (resultCode == 0 && m != null) {
			ArrayList<CytanixMap> provincesMaps = m.getList_CytanixMap(651);
			if (provincesMaps != null && provincesMaps.size() > 0) {
				// The list is refilled in place; an empty or missing response keeps any existing
				// list.
				if (country.provinces == null) {
					country.provinces = new ArrayList<Object>();
				} else {
					country.provinces.clear();
				}
				
				for (CytanixMap one : provincesMaps) {
					if (one != null) {
						Province province = new Province(popup);
						province.code = one.getLong(48);
						province.name = one.getString(256);
						if (!DataUtil.isEmpty(province.name))
							country.provinces.add(province);
					}
				}
				
				if (country.provinces.size() > 0 && popup.provincePicker != null) {
					popup.provincePicker.setData(country.provinces);
					// The new Province objects have no cities yet, so this always sends a city
					// request.
					popup.loadCities((Province) country.provinces.get(0));
				}
			}
		}
	}
}
