/*
 * Full-screen popup with three linked pickers for country, province and city, each level fetched
 * from the engine on demand. Country, Province and City objects carry the data, and each lower
 * level is cached on its parent, so reselecting or reopening reuses it. The change listeners and
 * list callbacks share this popup's pickers and countries list through package-visible fields. The
 * first show() only requests countries; CountryListCallback fills the list and calls show() again
 * to display it.
 */
package com.cytanix.app.setup.region;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsInfo;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.picker.PickerListener;
import com.cytanix.app.widgets.picker.PickerViewObject;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class RegionPickerPopup extends PopupWindow {

	private CytanixActivity activity;
	private View contentView;
	
	PickerViewObject countryPicker;
	PickerViewObject provincePicker;
	PickerViewObject cityPicker;
	
	/**
	 * Null until loaded or seeded by initWithChina; show() treats null as the cue to fetch.
	 */
	ArrayList<Object> countries;
	/**
	 * Field initializers run before the constructor body, so both listeners already exist when
	 * initViews registers them.
	 */
	PickerListener countryListener = new CountryChangeListener(this);
	PickerListener provinceListener = new ProvinceChangeListener(this);
	
	/**
	 * Null until setOnRegionSelectedListener is called.
	 */
	OnRegionSelectedListener regionListener;

	public RegionPickerPopup(Context context) {
		// The context must be a CytanixActivity, or this cast throws.
		activity = (CytanixActivity) context;
		contentView = LayoutInflater.from(activity).inflate(R.layout.popwin_personal_info_local, null);
		initViews();
	}
	
	/**
	 * Sends the country code under key 144; ProvinceListCallback stores the result on this same
	 * Country.
	 */
	void loadProvinces(Country country) {
		CytanixMap map = new CytanixMap();
		map.put(144, country.code);
		CytanixApp.getEngineLoader().submit(3, InsInfo.INFO_PROVINCELIST, map, new ProvinceListCallback(this, country));
	}
	
	/**
	 * Uses the same request shape for cities, keyed by the province code; CityListCallback caches
	 * the result on the Province.
	 */
	void loadCities(Province province) {
		CytanixMap map = new CytanixMap();
		map.put(144, province.code);
		CytanixApp.getEngineLoader().submit(3, InsInfo.INFO_CITYLIST, map, new CityListCallback(this, province));
	}
	
	private void initViews() {
		ColorDrawable dw = new ColorDrawable(0x00000000);
		this.setContentView(contentView);
		this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
		this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
		this.setBackgroundDrawable(dw);
		
		countryPicker = (PickerViewObject) contentView.findViewById(R.id.setup_personal_country_pv);
		countryPicker.setDividerVisible(true);
		countryPicker.setDividerColor(activity.getResources().getColor(R.color.common_divide_color));
		countryPicker.setTextColor(0xFF000000);
		countryPicker.setCyclic(false);
		countryPicker.setOnSelectListener(countryListener);
		
		provincePicker = (PickerViewObject) contentView.findViewById(R.id.setup_personal_province_pv);
		provincePicker.setDividerVisible(true);
		provincePicker.setDividerColor(activity.getResources().getColor(R.color.common_divide_color));
		provincePicker.setTextColor(0xFF000000);
		provincePicker.setCyclic(false);
		provincePicker.setOnSelectListener(provinceListener);
		
		// The city wheel gets no select listener because no lower level depends on it.
		cityPicker = (PickerViewObject) contentView.findViewById(R.id.setup_personal_city_pv);
		cityPicker.setDividerVisible(true);
		cityPicker.setDividerColor(activity.getResources().getColor(R.color.common_divide_color));
		cityPicker.setTextColor(0xFF000000);
		cityPicker.setCyclic(false);
		
		contentView.findViewById(R.id.setup_personal_info_pv_ok).setOnClickListener(new RegionConfirmListener(this));
	}

	private void loadCountries() {
		CytanixMap map = new CytanixMap();
		// The nation-list request takes no parameters, so the map stays empty.
		CytanixApp.getEngineLoader().submit(3, InsInfo.INFO_NATIONLIST, map, new CountryListCallback(this));
	}
	
	public void show() {
		if (!isShowing()) {
			// With no countries yet, only the request is sent and the popup stays hidden until
			// CountryListCallback calls show() again.
			if (countries == null) {
				loadCountries();
			} else {
				countryPicker.setData(countries);
				// Defaults to the first entry at each level, matching what CountryChangeListener
				// does on a selection.
				Country country = (Country) countries.get(0);
				if (country.provinces != null && country.provinces.size() > 0) {
					provincePicker.setData(country.provinces);
					Province province = (Province) country.provinces.get(0);
					if (province.cities != null && province.cities.size() > 0) {
						cityPicker.setData(province.cities);
					} else {
						cityPicker.setData((ArrayList) null);
						loadCities(province);
					}
				} else {
					provincePicker.setData((ArrayList) null);
					loadProvinces(country);
				}
				
				this.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
			}
		}
	}
	
	public void setOnRegionSelectedListener(OnRegionSelectedListener regionListener) {
		this.regionListener = regionListener;
	}
	
	/**
	 * When the flag is false, this hides the country wheel, seeds a single fixed country and
	 * requests its provinces. Because countries is then non-null, show() skips the nation-list
	 * request. When the flag is true, nothing changes.
	 */
	public void initWithChina(boolean isChina) {
		if (!isChina) {
			countryPicker.setVisibility(View.GONE);
			Country country = new Country(this);
			countries = new ArrayList<Object>();
			country.name = "中国";
			country.code = 153931627888640L;
			countries.add(country);
			
			countryPicker.setData(countries);
			loadProvinces(country);
		}
	}
}
