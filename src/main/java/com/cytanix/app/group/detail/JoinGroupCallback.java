/*
 * Reply handler for a join request from GroupApplyEnterActivity. Code 0 (joined) and 1410
 * (application sent) both return RESULT_OK and finish. Codes 1414, 1424, 1416 and any other code
 * only toast and leave the screen open.
 */
package com.cytanix.app.group.detail;

import android.app.Activity;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class JoinGroupCallback extends EngineCallback {
	
	final GroupApplyEnterActivity activity;
	
	JoinGroupCallback(GroupApplyEnterActivity activity){
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int flag, CytanixMap resp) {
		if (flag == 0) {
			activity.toast("已加入该群");
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
			return;
		}
		
		if (flag == 1414) {
			activity.toast("群不存在", flag);
			return;
		}
		
		if (flag == 1424) {
			activity.toast("已是群成员", flag);
			return;
		}
		
		if (flag == 1416) {
			activity.toast("进入群组失败", flag);
			return;
		}
		
		if (flag == 1410) {
			activity.toast("申请已发出");
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
			return;
		}
		
		activity.toast("进入群组失败", flag);
	}



}
