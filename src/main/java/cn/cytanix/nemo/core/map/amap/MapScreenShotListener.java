/*
 * Receives the bitmap from AMap.getMapScreenShot and hands it to the view's MapCallback. The path
 * and file name captured with the request go along with it.
 */
package cn.cytanix.nemo.core.map.amap;

import android.graphics.Bitmap;

import com.amap.api.maps.AMap.OnMapScreenShotListener;

class MapScreenShotListener implements OnMapScreenShotListener{

    final AMapView view;
    private String savePath;
    private String fileName;
    
    public MapScreenShotListener(AMapView view, String path, String fileName) {
    	this.view = view;
    	this.savePath = path;
    	this.fileName = fileName;
	}
    
	@Override
	public void onMapScreenShot(Bitmap bitmap) {
		view.mapCallback.onScreenShot(bitmap, savePath, fileName);
	}
}
