/*
 * Reports the outcome of the request for yesterday's data with a toast: a success message for
 * businessID 0, otherwise a failure message with the code. Nothing from the reply map is used.
 */
package com.cytanix.app.category;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class RankFiveYesterdayCallback extends EngineCallback {

	final RankFiveActivity activity;
	
	RankFiveYesterdayCallback(RankFiveActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void callbackProcess(int businessID, CytanixMap m) {
		
		if (businessID == 0) {
			activity.toast("成功请求昨天数据");
		} else {
			activity.toast("请求失败", businessID);
		}
	}
}
