/*
 * Handles the reply to removing members: on success it lowers the group's cached member count,
 * toasts, and finishes the activity with RESULT_OK and the removed codes under "codeList"; on
 * failure it toasts with the result code and stays open.
 */
package com.cytanix.app.group.select;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;

import java.util.ArrayList;

class DeleteCodesCallback extends EngineCallback{
	
	final RemoveMemberFragment owner;
	final ArrayList codes;
	
	DeleteCodesCallback(RemoveMemberFragment owner, ArrayList codes) {
		this.owner = owner;
		this.codes = codes;
	}
	
	@Override
	public void callbackProcess(int result, CytanixMap param) {
		if (result == 0) {
			// The guard keeps the cached count from going negative: a count of 10 with 3 codes
			// becomes 7, while a count of 2 with 3 codes is left unchanged.
			if (owner.activity.memberCount >= codes.size()) {
				CytanixApp.getInfoLoader().getCytanixString(owner.activity.groupCode).num = owner.activity.memberCount - codes.size();
			}
			ToastUtil.toast("删除成功");
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putSerializable("codeList", codes);
			intent.putExtras(bundle);
			owner.activity.setResult(Activity.RESULT_OK, intent);
			owner.activity.finish();
		} else {
			ToastUtil.toast("删除失败", result);
		}
	}
	
}
