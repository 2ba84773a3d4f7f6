/*
 * Applies a phone lookup reply to the activity. On return code 0 with a map, the string under key
 * 4 becomes the phone; any other outcome sets the phone to null.
 */
package com.cytanix.app.setup.personal;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * EngineCallback 
 * 个人电话
 */
class PersonAccountCallback extends EngineCallback {

	final SetupPersonActivity activity;

	PersonAccountCallback(SetupPersonActivity activity){
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int rtnCode, CytanixMap aunt) {
		if((rtnCode == 0) && (aunt != null)){
			activity.setPhone(aunt.getString(4));
		}else{
			activity.setPhone(null);
		}
	}

}
