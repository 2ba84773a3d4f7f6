/*
 * Receives the position of a map tap from MapClickHandler.
 */
package cn.cytanix.nemo.core.map.amap;

import com.amap.api.maps.model.LatLng;

public interface MapClickCallback {
	/**
	 * 地图被点击
	 * @param latlng
	 */
	public void onMapClicked(LatLng latlng);
}
