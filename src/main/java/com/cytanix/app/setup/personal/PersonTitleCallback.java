/*
 * Sets the activity's name from key 18 of the nested map under key 651, when the reply code is 0
 * or 65637.
 */
package com.cytanix.app.setup.personal;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * EngineCallback 
 * 获取特殊头衔
 */
class PersonTitleCallback extends EngineCallback {

	final SetupPersonActivity activity;

	PersonTitleCallback(SetupPersonActivity activity){
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int rtnCode, CytanixMap aunt) {
		if((rtnCode == 0 || rtnCode == 65637)){
			if(aunt != null){
				CytanixMap titleAunt = aunt.getCytanixMap(651);
				if(titleAunt != null){
					String title = titleAunt.getString(18);
					activity.setName(title);
				}
			}
		}else{
			// Only a failing code clears the name. A successful reply with no map, or with no
			// nested map, leaves the name unchanged.
			activity.setName(null);
		}
	}

}
