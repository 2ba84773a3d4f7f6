/*
 * Runs a three-level country, province and city picker in one container. showLevel swaps in the
 * cached fragment for a level and sets the title. RegionResultHandler stores each chosen map in
 * the package-private fields below and opens the next level; the city choice returns the joined
 * names. Each step goes on the fragment back stack, and goBack moves the title and currentFragment
 * back one level to match.
 */
package com.cytanix.app.setup.personal;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

public class SetupRegionActivity extends CytanixActivity {

	private FragmentManager fragmentManager;
	private FragmentTransaction transaction;
	private SetupCountryFragment countryFragment;
	private SetupProvinceFragment provinceFragment;
	private SetupCityFragment cityFragment;
	private Fragment currentFragment;

	private TextView titleView;
	private Handler handler;

	/**
	 * These fields are written by RegionResultHandler; key 48 of countryMap and of provinceMap
	 * seeds the next level's list.
	 */
	CytanixMap countryMap;
	CytanixMap provinceMap;
	CytanixMap cityMap;

	private void showFragment(Fragment fragment) {
		transaction = fragmentManager.beginTransaction();
		transaction.replace(R.id.setup_region_llyt, fragment);
		// Back stack entries let a back press return to the previous level's fragment.
		transaction.addToBackStack(null);
		transaction.commit();
	}

	/**
	 * Each fragment is built once and reused whenever its level is shown again.
	 */
	private SetupCountryFragment getCountryFragment() {
		if (countryFragment == null) {
			countryFragment = new SetupCountryFragment();
		}
		return countryFragment;
	}

	private SetupProvinceFragment getProvinceFragment() {
		if (provinceFragment == null) {
			provinceFragment = new SetupProvinceFragment();
		}
		// Needs countryMap to be set already, so level 1 must follow a country choice. The id is
		// refreshed on every show, so a new country reloads the provinces.
		provinceFragment.setRegionId(countryMap.getLong(48));
		return provinceFragment;
	}

	private SetupCityFragment getCityFragment() {
		if (cityFragment == null) {
			cityFragment = new SetupCityFragment();
		}
		// Needs provinceMap to be set already, so level 2 must follow a province choice.
		cityFragment.setRegionCode(provinceMap.getLong(48));
		return cityFragment;
	}

	/**
	 * Only the title and currentFragment change here; the fragment pop comes from the system back
	 * handling. At country level, it closes the screen.
	 */
	private void goBack() {
		if (currentFragment instanceof SetupCountryFragment) {
			finish();
		} else if (currentFragment instanceof SetupProvinceFragment) {
			titleView.setText(getResources().getString(R.string.setup_personal_country));
			currentFragment = countryFragment;
		} else if (currentFragment instanceof SetupCityFragment) {
			titleView.setText(getResources().getString(R.string.setup_personal_province));
			currentFragment = provinceFragment;
		}
	}

	public Handler getHandler() {
		return handler;
	}

	public void showLevel(int level) {
		switch (level) {
			case 0:
				titleView.setText(getResources().getString(R.string.setup_personal_country));
				showFragment(getCountryFragment());
				currentFragment = countryFragment;
				break;
			case 1:
				titleView.setText(getResources().getString(R.string.setup_personal_province));
				showFragment(getProvinceFragment());
				currentFragment = provinceFragment;
				break;
			case 2:
				titleView.setText(getResources().getString(R.string.setup_personal_city));
				showFragment(getCityFragment());
				currentFragment = cityFragment;
				break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.app_common_bar_left_iv:
				// The back press pops the fragment first, then goBack brings the title and current
				// level in line.
				onBackPressed();
				goBack();
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setup_region);

		titleView = (TextView) findViewById(R.id.app_common_bar_title_tv);
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);

		// The handler must exist before any fragment attaches, because fragments read it in
		// onAttach.
		handler = new RegionResultHandler(this);
        fragmentManager = this.getSupportFragmentManager();
		// Starts at the country level.
		showLevel(0);
	}

    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
    	if(keyCode == KeyEvent.KEYCODE_BACK){
    		goBack();
    	}
    	// Runs after goBack, so the default back handling still pops the fragment.
    	return super.onKeyDown(keyCode, event);
	}
}
