/*
 * An AMapLocationListener for OnceLocator that fills the "desc" extra with an address built from
 * province, city and district. The country is prefixed outside China and the point-of-interest
 * name is appended. Every call then reaches onLocationResult, including a null location, which
 * goes straight through.
 */
package cn.cytanix.nemo.core.map.amap;

import android.os.Bundle;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

public abstract class LocationResultListener implements AMapLocationListener {
    
    @Override
	public void onLocationChanged(AMapLocation location) {
    	//定位成功继续解析地址
    	if (location != null) {
    		Bundle extras = location.getExtras();
    		String address = extras != null ? extras.getString("desc") : null;
    		// A blank "desc", such as "  ", counts as missing.
    		if (address == null || address.trim().length() < 1) {
    			address = location.getProvince() + location.getCity()
    					+ location.getDistrict();
    			if (!location.getCountry().contains("中国")) {
    				address = location.getCountry() + address;
    			}
    			//附加POI名称
    			if (location.getPoiName() != null && !"".equals(location.getPoiName())) {
    				address = address + "靠近" + location.getPoiName();
    			}
    			if (extras == null) {
    				extras = new Bundle();
    			}
    			extras.putString("desc", address);
    			location.setExtras(extras);
    		}
		}
    	onLocationResult(location);
    }
    
    /**
     * Receives the fix after the address is filled in, or null.
     */
    public abstract void onLocationResult(AMapLocation location);

}
