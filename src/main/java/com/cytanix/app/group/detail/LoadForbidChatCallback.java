/*
 * Loads the group's forbid settings into GroupForbidChatActivity by reading forbidMode and
 * forbidTime from the group map under key 2048, then refreshes the switch and time view. A null
 * reply, missing group data or a failed request toasts and finishes the activity.
 */
package com.cytanix.app.group.detail;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsGroup;

class LoadForbidChatCallback extends EngineCallback {
	
	final GroupForbidChatActivity activity;
	
	LoadForbidChatCallback(GroupForbidChatActivity activity){
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int flag, CytanixMap resp) {
		if (flag == 0) {
			if (resp != null) {
				CytanixMap groupData = resp.getCytanixMap(2048);
				if (groupData != null) {
					activity.forbidMode = groupData.getLong(2312);
					activity.forbidTime  = groupData.getLong(656);
					
					// Mode 2 whose forbidTime, compared in epoch seconds, has passed counts as
					// off. The state is cleared locally before a mode-0 request is sent, so the
					// refresh below already shows off.
					if(activity.forbidMode == 2L && (System.currentTimeMillis()/1000) >= activity.forbidTime){
						activity.forbidMode = 0L;
						activity.forbidTime = 0;
						
						CytanixMap req = new CytanixMap();
						req.put(2048, activity.groupCode);
						req.put(257, activity.groupName);
						req.put(2312, 0L);
						activity.submit(0, InsGroup.GROUP_SETUP_FORBIT, req, new ForbidChatResetCallback(this));
					}
					
					activity.refreshSwitchIcon();	
					activity.updateForbidTimeView(activity.forbidTime);
				} else {
					activity.toast("群数据为空", flag);
					activity.finish();
				}
			} else {
				activity.toast("群数据为空", flag);
				activity.finish();
			}
			return;
		}
		
		activity.toast("获取群数据失败", flag);
		activity.finish();
	}
	
	
}
