/*
 * Declares setters for a map controller: coordinates, zoom, view id, title text or id, and the
 * hosting support Fragment.
 */
package cn.cytanix.nemo.core.map.amap;

import android.support.v4.app.Fragment;

/**
 * 地图控制相关的接口
 */
public interface MapController {
	
	public void setLatLng(double latitude, double longitude);

	public void setZoom(float zoom);

	public void setViewId(int viewId);
	
	public void setMapFragment(Fragment mapFragment);

	public void setTitle(String titleStr);
	
	public void setTitleId(int titleId);

}
