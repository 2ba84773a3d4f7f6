/*
 * Turns the reply to a volunteer setting request into a toast: 0, 522 and 532 each get their own
 * message, and any other talk id gets a generic one that includes the id.
 */
package com.cytanix.app.circle.circlework.contacts;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class VolunteerSetCallback extends EngineCallback {
	
	private CircleWorkVolunteerSettingActivity activity;
	
	VolunteerSetCallback(CircleWorkVolunteerSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int talkId, CytanixMap result) {
		switch (talkId) {
		case 0:
			activity.toast("设置成功");
			break;
		case 522:
			activity.toast("该员工不存在");
			break;
		case 532:
			activity.toast("不是义工圈，不能设置");
			break;
		default:
			activity.toast("设置失败", talkId);
			break;
		}
	}
}
