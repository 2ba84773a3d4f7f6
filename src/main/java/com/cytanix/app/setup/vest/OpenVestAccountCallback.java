/*
 * Handles the reply to a request to open a sub-account from SetupVestAddActivity. On result code 0
 * with a non-zero long under key 48, it records that code in the application, opens
 * SetupVestActivity marked as coming from SetupVestAddActivity, and finishes the add screen. A
 * null map or a zero code counts as failure.
 */
package com.cytanix.app.setup.vest;

import android.content.Intent;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class OpenVestAccountCallback extends EngineCallback {

	final SetupVestAddActivity activity;
	
	OpenVestAccountCallback(SetupVestAddActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void callbackProcess(int resultCode, CytanixMap result) {
		if (resultCode == 0) {
			if (result != null) {
				long vestAccountCode = result.getLong(48);
				if (vestAccountCode != 0) {
					activity.mApplication.addVestAccountCode(vestAccountCode);
					Intent intent = new Intent(activity, SetupVestActivity.class);
					intent.putExtra("comeFrom", "SetupVestAddActivity");
					activity.startActivity(intent);
					activity.finish();
					activity.toast("设置副号成功", resultCode);
				} else {
					activity.toast("开通副号失败");
				}
			} else {
				activity.toast("开通副号失败");
			}
		} else if (resultCode == 552) {
			// Codes 552, 522, 523, 517 and 1685 each get their own message; any other non-zero
			// code gets the generic failure toast.
			activity.toast("最多可开通3个副号", resultCode);
		} else if (resultCode == 522) {
			activity.toast("昵称不能为空", resultCode);
		} else if (resultCode == 523) {
			activity.toast(activity.mApplication.getEntityIssuer().accountCodeName + "不能为空", resultCode);
		} else if (resultCode == 517) {
			activity.toast(activity.mApplication.getEntityIssuer().accountCodeName + "不能包含特殊字符", resultCode);
		} else if (resultCode == 1685) {
			activity.toast("开通失败！鱼克数不足", resultCode);
		} else {
			activity.toast("开通副号失败", resultCode);
		}
	}

}
