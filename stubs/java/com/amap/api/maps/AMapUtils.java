// Stand-in for the AMap map SDK (no map renderer here): great-circle distance between two points.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public class AMapUtils {

	private static final double EARTH_RADIUS = 6371008.8;

	/** Distance in metres along the earth's surface (haversine). */
	public static float calculateLineDistance(LatLng one, LatLng other) {
		double lat1 = Math.toRadians(one.latitude);
		double lat2 = Math.toRadians(other.latitude);
		double dLat = lat2 - lat1;
		double dLng = Math.toRadians(other.longitude - one.longitude);
		double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
		return (float) (2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(h))));
	}
}
