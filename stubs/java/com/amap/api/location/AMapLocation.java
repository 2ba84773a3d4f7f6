// Stand-in for the AMap location SDK (no positioning service here): a position with its address parts.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

	String country = "";
	String province = "";
	String city = "";
	String district = "";
	String road = "";
	String poiName = "";

	public AMapLocation(String provider) {
		super(provider);
	}

	public String getCountry() {
		return country;
	}

	public String getProvince() {
		return province;
	}

	public String getCity() {
		return city;
	}

	public String getDistrict() {
		return district;
	}

	public String getRoad() {
		return road;
	}

	public String getPoiName() {
		return poiName;
	}

	/** The client reports only what its setting gives, so there is no error to tell. */
	public String getErrorInfo() {
		return "";
	}
}
