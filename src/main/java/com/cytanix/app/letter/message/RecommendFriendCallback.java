/*
 * Reports a failed recommended-friend fetch. Any nonzero code shows a toast, and code 0 does
 * nothing here.
 */
package com.cytanix.app.letter.message;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class RecommendFriendCallback extends EngineCallback {

	final private RecommandFriendMessageActivity activity;
	
	public RecommendFriendCallback(RecommandFriendMessageActivity activity) {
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
