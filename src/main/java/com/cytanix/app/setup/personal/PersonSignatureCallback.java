/*
 * Sets the activity's signature from key 259 of a reply that arrives with code 0 or 65637. A
 * missing map or any other code sets the signature to null.
 */
package com.cytanix.app.setup.personal;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * EngineCallback 
 * 个人签名
 */
class PersonSignatureCallback extends EngineCallback {

	final SetupPersonActivity activity;

	PersonSignatureCallback(SetupPersonActivity activity){
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int rtnCode, CytanixMap aunt) {
		if((rtnCode == 0 || rtnCode == 65637)){
			if(aunt != null){
				activity.setSignature(aunt.getString(259));
			}else{
				activity.setSignature(null);
			}
		}else{
			activity.setSignature(null);
		}
	}

}
