// Stand-in for the AMap search SDK (AMap's servers can't be reached here): the address found for a point.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class RegeocodeAddress {

	private String formatAddress;
	private String province;
	private final List<PoiItem> pois = new ArrayList<PoiItem>();

	public String getFormatAddress() {
		return formatAddress;
	}

	public void setFormatAddress(String formatAddress) {
		this.formatAddress = formatAddress;
	}

	public String getProvince() {
		return province;
	}

	public List<PoiItem> getPois() {
		return pois;
	}
}
