/*
 * Runs a single high-accuracy fix as soon as the locator is constructed, delivering it to the
 * given LocationResultListener. It uses the application context from BaseApp, so it holds no
 * Activity.
 */
package cn.cytanix.nemo.core.map.amap;

import cn.cytanix.nemo.util.base.BaseApp;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationClientOption.AMapLocationMode;

/**
 * 单次定位
 */
public class OnceLocator {
	
	private AMapLocationClient locationClient;
	
	public OnceLocator(LocationResultListener listener) {
		locationClient = new AMapLocationClient(BaseApp.getApplication());
		locationClient.setLocationListener(listener);
		AMapLocationClientOption option = new AMapLocationClientOption();
		option.setLocationMode(AMapLocationMode.Hight_Accuracy);
		option.setOnceLocation(true);
		locationClient.setLocationOption(option);
		locationClient.startLocation();
	}
	
	/**
	 * 完成操作后执行定位任务的释放任务
	 */
	public void stopLocation() {
		// Repeated calls are harmless, because the client is set to null after its first release.
		if (locationClient != null) {
			locationClient.stopLocation();
			locationClient.onDestroy();
			locationClient = null;
		}
	}

}
