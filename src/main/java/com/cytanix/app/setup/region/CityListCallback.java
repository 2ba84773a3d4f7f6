/*
 * Fills a province's cached city list from the engine's city-list response, then shows the cities
 * in the popup's city picker if any were kept. Because the list is cached on the Province, later
 * selections of that province reuse it instead of requesting again.
 */
package com.cytanix.app.setup.region;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

class CityListCallback extends EngineCallback {

	final RegionPickerPopup popup;
	final Province province;

	CityListCallback(RegionPickerPopup popup, Province province) {
		this.popup = popup;
		this.province = province;
	}

	@Override
	public void callbackProcess(int resultCode, CytanixMap m) {
		if (resultCode == 0 && m != null) {
			ArrayList<CytanixMap> citiesMaps = m.getList_CytanixMap(651);
			if (citiesMaps != null && citiesMaps.size() > 0) {
				// An empty or missing response leaves any existing cache untouched; otherwise the
				// cache is refilled in place.
				if (province.cities == null) {
					province.cities = new ArrayList<Object>();
				} else {
					province.cities.clear();
				}
				
				for (CytanixMap one : citiesMaps) {
					if (one != null) {
						City city = new City(popup);
						city.code = one.getLong(48);
						city.name = one.getString(256);
						// Entries with an empty name are dropped, so the list can end up empty,
						// and the picker is then not updated.
						if (!DataUtil.isEmpty(city.name))
							province.cities.add(city);
					}
				}
				
				if (province.cities.size() > 0 && popup.cityPicker != null) {
					popup.cityPicker.setData(province.cities);
				}
			}
		}
	}
}
