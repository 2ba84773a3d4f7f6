/*
 * Reacts to a country selection by showing its cached provinces and the first province's cities,
 * requesting whichever level is not yet cached. Items that are not a Country are ignored.
 */
package com.cytanix.app.setup.region;

import com.cytanix.app.widgets.picker.PickerListener;

import java.util.ArrayList;

class CountryChangeListener implements PickerListener {

	final RegionPickerPopup popup;

	CountryChangeListener(RegionPickerPopup popup) {
		this.popup = popup;
	}

	@Override
	public void onSelected(Object item) {
		if (item instanceof Country) {
			Country country = (Country) item;
			if (country.provinces != null && country.provinces.size() > 0) {
				popup.provincePicker.setData(country.provinces);
				Province province = (Province) country.provinces.get(0);
				if (province.cities != null && province.cities.size() > 0) {
					popup.cityPicker.setData(province.cities);
				} else {
					// 加载该省的城市列表
					popup.cityPicker.setData((ArrayList) null);
					popup.loadCities(province);
				}
			} else {
				// 加载该国的省份列表
				popup.provincePicker.setData((ArrayList) null);
				popup.loadProvinces((Country) item);
			}
		}
	}
}
