/*
 * On every map touch, asks the view to bind its camera listener, so camera callbacks begin after
 * the first touch.
 */
package cn.cytanix.nemo.core.map.amap;

import android.view.MotionEvent;

import com.amap.api.maps.AMap.OnMapTouchListener;

class MapTouchListener implements OnMapTouchListener{

	final AMapView view;
	
	MapTouchListener(AMapView view) {
		this.view = view;
	}
	
	@Override
	public void onTouch(MotionEvent event) {
		view.bindCameraListener();
	}

}
