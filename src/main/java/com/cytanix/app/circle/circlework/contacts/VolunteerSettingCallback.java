/*
 * Loads the current volunteer setting: on talk id 0, the map under key 661 is parsed and its
 * ownerFlag sets the activity's switch. Any other id shows a toast and closes the screen.
 */
package com.cytanix.app.circle.circlework.contacts;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.circle.circlework.icon.DetailInfo;

class VolunteerSettingCallback extends EngineCallback {
	
	
	private CircleWorkVolunteerSettingActivity activity;
	
	VolunteerSettingCallback(CircleWorkVolunteerSettingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void callbackProcess(int talkId, CytanixMap result) {
		switch (talkId) {
		case 0:
			// With id 0 but a null payload, the switch is left untouched.
			if (result != null) {
				
				CytanixMap map = result.getCytanixMap(661);
				DetailInfo info = new DetailInfo();
				info.parse(map);
				
				activity.initSwitch(info.ownerFlag);
			}
			break;
		default:
			activity.toast("获取义工设置失败", talkId);
			activity.finish();
			break;
		}
	}
	
}
