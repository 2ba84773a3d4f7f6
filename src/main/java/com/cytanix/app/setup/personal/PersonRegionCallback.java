/*
 * Applies a region reply and treats codes 0 and 65637 as success. A map supplies the region code
 * (key 144), the name (key 3) and the register value (key 656); a success code with no map clears
 * all three.
 */
package com.cytanix.app.setup.personal;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * EngineCallback 
 * 个人地区
 */
class PersonRegionCallback extends EngineCallback {

	final SetupPersonActivity activity;

	PersonRegionCallback(SetupPersonActivity activity){
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int rtnCode, CytanixMap aunt) {
		if((rtnCode == 0 || rtnCode == 65637)){
			if(aunt != null){
				activity.loadRegion(aunt.getLong(144));
				activity.setName(aunt.getString(3));
				activity.setRegister(aunt.getLong(656));
			}else{
				activity.setRegion(null);
				activity.setName(null);
				activity.setRegister(0);
			}
		}else{
			// A failing code clears the region and the register but leaves the name as it was.
			activity.setRegion(null);
			activity.setRegister(0);
		}
	}

}
