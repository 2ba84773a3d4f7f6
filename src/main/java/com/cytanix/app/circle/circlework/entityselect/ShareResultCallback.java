/*
 * Posts every submission reply, success or failure, onto the activity's handler as a
 * ShareResultToastTask; only the reply code is passed on.
 */
package com.cytanix.app.circle.circlework.entityselect;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * 提交学习情况的回调
 *
 */
class ShareResultCallback extends EngineCallback {

    final WorkUrlShareActivity activity;
    
    ShareResultCallback(WorkUrlShareActivity activity) {
        super();
        this.activity = activity;
    }

	@Override
	public void callbackProcess(int id, CytanixMap paramMap) {
	    activity.handler.post(new ShareResultToastTask(this, id));
	}
	
}
