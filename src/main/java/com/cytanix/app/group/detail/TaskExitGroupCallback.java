/*
 * Interprets the server's reply to a leave-group request made from the group detail screen.
 * Success closes the activity with RESULT_OK. Flags 1414 and 1412 close it after a toast. Flags
 * 1410 and 547 keep it open with their own message, and all other flags show a generic failure
 * toast.
 */
package com.cytanix.app.group.detail;

import android.app.Activity;
import android.content.Intent;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * Handles the leave-group reply. On success it returns a result to the caller, and the content of
 * that result depends on comeFrom.
 */
class TaskExitGroupCallback extends EngineCallback {
	
	final ExitGroupClickListener clickListener;
	
	TaskExitGroupCallback(ExitGroupClickListener clickListener){
		this.clickListener = clickListener;
	}
	
	@Override
	public void callbackProcess(int flag, CytanixMap resp) {
		if (flag == 0) {
			clickListener.activity.toast("退群成功");
			
			Intent intent = new Intent();
			// A caller of "ChatActivity" gets desc="exitGroup". Any other caller, including one
			// with an empty comeFrom, gets the group code.
			if(DataUtil.isNotEmpty(clickListener.activity.comeFrom) && clickListener.activity.comeFrom.equals("ChatActivity")){
				intent.putExtra("desc", "exitGroup");
			}else{
				intent.putExtra("groupCode", clickListener.activity.groupCode);
			}
			// The result is set before finish so that the calling activity receives it in
			// onActivityResult.
			clickListener.activity.setResult(Activity.RESULT_OK, intent);
			clickListener.activity.finish();
			return;
		}
		
		// Flags 1414 and 1412 close the screen. Flags 1410 and 547 only show a toast, so the user
		// stays on the detail page.
		if (flag == 1414) {
			clickListener.activity.toast("不是群成员", flag);
			
			clickListener.activity.finish();
			return;
		}
		
		if (flag == 1412) {
			clickListener.activity.toast("不是群成员", flag);
			
			clickListener.activity.finish();
			return;
		}
		
		if (flag == 1410) {
			clickListener.activity.toast("禁止自由退出", flag);
			return;
		}
		
		if (flag == 547) {
			clickListener.activity.toast("群主不能主动退出", flag);
			return;
		}
		
		// Every flag not matched above, unknown codes included, ends here with the code passed to
		// the toast.
		clickListener.activity.toast("退群失败", flag);
		return;
	}
}
