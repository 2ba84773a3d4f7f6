/*
 * On a province selection, shows its cached cities. If none are cached, it clears the city wheel
 * and requests them. Other item types are ignored.
 */
package com.cytanix.app.setup.region;

import com.cytanix.app.widgets.picker.PickerListener;

import java.util.ArrayList;

class ProvinceChangeListener implements PickerListener {

	final RegionPickerPopup popup;

	ProvinceChangeListener(RegionPickerPopup popup) {
		this.popup = popup;
	}

	@Override
	public void onSelected(Object item) {
		if (item instanceof Province) {
			Province province = (Province) item;
			if (province.cities != null && province.cities.size() > 0) {
				popup.cityPicker.setData(province.cities);
			} else {
				// 加载该省的城市列表
				popup.cityPicker.setData((ArrayList) null);
				popup.loadCities((Province) item);
			}
		}
	}
}
