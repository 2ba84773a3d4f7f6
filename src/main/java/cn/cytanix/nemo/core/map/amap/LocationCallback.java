/*
 * Receives each fix from AMapView's location listener: success with a filled AMapLocation, failure
 * with the location or null.
 */
package cn.cytanix.nemo.core.map.amap;

import com.amap.api.location.AMapLocation;

public interface LocationCallback {
	/**
	 * 成功的时候返回
	 * 
	 * @param mapLocation
	 */
	public void onLocationSuccess(AMapLocation mapLocation);

	/**
	 * 失败的时候调用
	 * 
	 * @param mapLocation
	 */
	public void onLocationFailure(AMapLocation mapLocation);
}
