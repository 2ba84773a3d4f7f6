package com.cytanix.app.setup.personal;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * EngineCallback 
 * 获取地区名称
 */
class PersonSurnameCallback extends EngineCallback {

	final SetupPersonActivity activity;

	PersonSurnameCallback(SetupPersonActivity activity){
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int rtnCode, CytanixMap aunt) {
		// Key 651 holds the nested map; a reply lacking it yields no surname.
		if((rtnCode == 0) && (aunt != null)){
			CytanixMap map = aunt.getCytanixMap(651);
			String surname = (map != null) ? map.getString(256) : null;
			// The surname is shown through setRegion.
			activity.setRegion(surname);
		}else{
			activity.setRegion(null);
		}
	}

}
