/*
 * Turns a one-shot AMap location result into the dialog's address and position. A null result,
 * missing extras or empty desc text clear address and show a failure message, leaving
 * currentLatLng unchanged. A usable result strips the spaces from desc, appends a suffix, shows
 * it, stores the coordinates and stops the locator.
 */
package com.cytanix.app.circle.circlework.sign;

import android.os.Bundle;

import cn.cytanix.nemo.core.map.amap.LocationResultListener;
import cn.cytanix.nemo.util.DataUtil;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;

class SignLocationCallback extends LocationResultListener {

	final SignDialog dialog;
	
	SignLocationCallback(SignDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onLocationResult(AMapLocation location) {
		if (null == location) {
			dialog.address = "";
			dialog.setLocationText("定位失败");
			return;
		}
		Bundle bundle = location.getExtras();
		if (null == bundle) {
			dialog.address = "";
			dialog.setLocationText("定位失败：" + location.getErrorInfo());
			return;
		}
		String res = bundle.getString("desc");
		if (DataUtil.isEmpty(res)) {
			dialog.address = "";
			dialog.setLocationText("定位失败：" + location.getErrorInfo());
		} else {
			dialog.address = res.replace(" ", "");
			dialog.address+="附近";
			dialog.setLocationText(dialog.address);
			double latitude = location.getLatitude();// 纬度
			double longitude = location.getLongitude();// 经度
			dialog.currentLatLng = new LatLng(latitude, longitude);
			// Locating ends only after the first usable address; failures leave the locator
			// running for later results.
			if (dialog.locator != null) {
				dialog.locator.stopLocation();
				dialog.locator = null;
			}
		}
	}
}
