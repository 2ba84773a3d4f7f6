/*
 * Sets the activity's group nickname from key 259 when the reply code is 0 or 65637. Other codes
 * and a null map are ignored without any message.
 */
package com.cytanix.app.group.detail;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class GroupNoticeCallback extends EngineCallback {
	
	final GroupDetailGeneralActivity activity;
	
	GroupNoticeCallback(GroupDetailGeneralActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int bResult, CytanixMap map) {
		if (bResult == 0 || bResult == 65637) {
			if (null != map) {
				String text = map.getString(259);
				activity.setGroupNickname(text);
			}
		}
	}
	
}
