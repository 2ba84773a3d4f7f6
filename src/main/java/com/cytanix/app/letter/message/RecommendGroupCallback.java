package com.cytanix.app.letter.message;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * Success is silent; a failure shows only a toast.
 */
class RecommendGroupCallback extends EngineCallback {

	final private RecommendGroupMessageActivity activity;
	
	public RecommendGroupCallback(RecommendGroupMessageActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int what, CytanixMap result) {
		if (what != 0) {
			activity.toast("获取失败");
		}
	}

}
