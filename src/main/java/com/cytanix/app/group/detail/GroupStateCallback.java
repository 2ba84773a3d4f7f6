/*
 * Reads the user's member type for the group from the reply and, when it is valid, starts the
 * member request. Every other outcome shows a data-error toast and closes the activity.
 */
package com.cytanix.app.group.detail;

import cn.cytanix.nemo.logic.request.ContentReply;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class GroupStateCallback extends EngineCallback {
	
	final GroupDetailGeneralActivity activity;
	
	GroupStateCallback(GroupDetailGeneralActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int bResult, CytanixMap map) {
		if (bResult == 0 && null != map) {
			byte[] reply = map.getByteArray(2050);
			if (null != reply) {
				ContentReply reply2 = new ContentReply(activity.groupCode);
				reply2.setData(reply);
				// bitsE, decoded from the bytes under key 2050, becomes memberType, and -1 is
				// rejected as invalid.
				activity.memberType = reply2.bitsE;
				if (activity.memberType == -1l) {
					activity.toast("数据错误");
					activity.finish();
				} else {
					activity.requestMembers();
				}
			} else {
				activity.toast("数据错误");
				activity.finish();
			}
		} else if (bResult == 1417) {
			activity.memberType = 1l;
			activity.requestMembers();
		} else {
			activity.toast("数据错误");
			activity.finish();
		}
	}
}
