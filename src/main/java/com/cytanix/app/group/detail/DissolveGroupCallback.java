/*
 * Applies the server reply to a dissolve-group request. Success closes GroupDetailTaskActivity
 * with RESULT_OK and a result intent. Codes 1414 and 1412 toast that the user is not a member and
 * close it. Code 554 only toasts the two-hour waiting notice, and any other code toasts a failure.
 */
package com.cytanix.app.group.detail;

import android.app.Activity;
import android.content.Intent;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class DissolveGroupCallback extends EngineCallback {

	final GroupDetailTaskActivity activity;
	
	DissolveGroupCallback(GroupDetailTaskActivity activity){
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int flag, CytanixMap resp) {
		if (flag == 0) {
			activity.toast("解散群成功");
			
			Intent intent = new Intent();
			// A caller opened from ChatActivity receives desc=exitGroup. Any other caller receives
			// the groupCode, including one whose comeFrom is empty.
			if(DataUtil.isNotEmpty(activity.comeFrom) && activity.comeFrom.equals("ChatActivity")){
				intent.putExtra("desc", "exitGroup");
			}else{
				intent.putExtra("groupCode", activity.groupCode);
			}
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();

			return;
		}

		if (flag == 1414) {
			activity.toast("不是群成员", flag);
			
			activity.finish();
			return;
		}
		
		if (flag == 1412) {
			activity.toast("不是群成员", flag);

			activity.finish();
			return;
		}

		if (flag == 554) {
			activity.toast("建群2小时后才能解散！", flag);
			return;
		}

		activity.toast("解散群失败", flag);
		return;
	}


}
