/*
 * On code 0, confirms the saved region with a toast and shows it on the activity; any other code
 * changes nothing.
 */
package com.cytanix.app.setup.personal;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * EngineCallback 
 * 设置地区
 */
class RegionSaveCallback extends EngineCallback {

	final SetupPersonActivity activity;

	final String name;
	final long code;

	RegionSaveCallback(SetupPersonActivity activity, String name, long code) {
		this.activity = activity;
		this.name = name;
		this.code = code;
	}

	@Override
	public void callbackProcess(int rtnCode, CytanixMap aunt) {
		if (rtnCode == 0) {
			activity.toast("设置地区成功");
			// With no name, the numeric code is shown instead, so code 440 becomes the text "440".
			if(name != null){
				activity.setRegion(name);
			}else {
				activity.setRegion(code + "");
			}		
		}
	}
}
