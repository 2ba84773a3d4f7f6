/*
 * Fills the activity's personal fields from an info reply. Return codes 0 and 65637 both count as
 * success. With a map, the name, sex, animal and constellation come from keys 18, 268, 19 and 20;
 * otherwise all four reset to null or 0.
 */
package com.cytanix.app.setup.personal;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * EngineCallback 
 * 个人信息
 */
class PersonInfoCallback extends EngineCallback {

	final SetupPersonActivity activity;

	PersonInfoCallback(SetupPersonActivity activity){
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int rtnCode, CytanixMap aunt) {
		if((rtnCode == 0 || rtnCode == 65637)){
			if(aunt != null){
				activity.loadName(aunt.getLong(18));
				// Each long value is cast to int, which keeps only its low 32 bits.
				activity.setSex((int)aunt.getLong(268));
				activity.setAnimal((int)aunt.getLong(19));
				activity.setConstellation((int)aunt.getLong(20));
			}else{
				activity.setName(null);
				activity.setSex(0);
				activity.setAnimal(0);
				activity.setConstellation(0);
			}
		}else{
			activity.setName(null);
			activity.setSex(0);
			activity.setAnimal(0);
			activity.setConstellation(0);
		}
	}

}
