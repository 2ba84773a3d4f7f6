// Stand-in for the AMap map SDK (no map renderer here): makes camera changes.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class CameraUpdateFactory {

	public static CameraUpdate newCameraPosition(final CameraPosition position) {
		return new CameraUpdate() {
			@Override
			CameraPosition apply(CameraPosition current) {
				return position;
			}
		};
	}

	public static CameraUpdate newLatLng(final LatLng target) {
		return new CameraUpdate() {
			@Override
			CameraPosition apply(CameraPosition current) {
				return new CameraPosition(target, current.zoom, current.tilt, current.bearing);
			}
		};
	}

	public static CameraUpdate changeLatLng(LatLng target) {
		return newLatLng(target);
	}

	public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
		return newCameraPosition(new CameraPosition(target, zoom, 0, 0));
	}

	public static CameraUpdate zoomTo(final float zoom) {
		return new CameraUpdate() {
			@Override
			CameraPosition apply(CameraPosition current) {
				return new CameraPosition(current.target, zoom, current.tilt, current.bearing);
			}
		};
	}
}
