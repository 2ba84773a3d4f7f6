/*
 * Receives map events from AMapView: a timeout from LocationTimeoutTask, camera changes, and
 * screenshot bitmaps with their save path and file name.
 */
package cn.cytanix.nemo.core.map.amap;

import android.graphics.Bitmap;

import com.amap.api.maps.model.CameraPosition;

public interface MapCallback {
	public void onLocationTimeout();

	public void onCameraChange(CameraPosition cameraPosition);

	public void onCameraChangeFinish(CameraPosition cameraPosition);

	public void onScreenShot(Bitmap bitmap, String savePath, String fileName);
}
