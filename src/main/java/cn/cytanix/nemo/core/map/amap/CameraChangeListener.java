/*
 * Forwards camera movement and camera-settle events from the map to the view's MapCallback; the
 * view's mapCallback must be set when these events arrive.
 */
package cn.cytanix.nemo.core.map.amap;

import com.amap.api.maps.AMap.OnCameraChangeListener;
import com.amap.api.maps.model.CameraPosition;

class CameraChangeListener implements OnCameraChangeListener {

	final AMapView view;

	CameraChangeListener(AMapView view) {
		this.view = view;
	}

	@Override
	public void onCameraChange(CameraPosition cameraPosition) {
		view.mapCallback.onCameraChange(cameraPosition);
	}

	@Override
	public void onCameraChangeFinish(CameraPosition cameraPosition) {
		view.mapCallback.onCameraChangeFinish(cameraPosition);
	}
}
