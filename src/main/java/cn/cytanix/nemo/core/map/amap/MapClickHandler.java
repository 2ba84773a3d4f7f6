/*
 * Forwards map taps to callback, which must be assigned before the first tap arrives.
 */
package cn.cytanix.nemo.core.map.amap;

import com.amap.api.maps.AMap.OnMapClickListener;
import com.amap.api.maps.model.LatLng;

class MapClickHandler implements OnMapClickListener{
	
	MapClickCallback callback;
	
	@Override
	public void onMapClick(LatLng point) {
		callback.onMapClicked(point);
	}
	
}
