/*
 * Handles one invite reply on the confirm screen. It toasts success or failure with the entity's
 * name and counts the replies in selectedCount; when the last expected reply arrives, it hides the
 * loading view and closes the screen.
 */
package com.cytanix.app.circle.circlework.invite;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;

class ConfirmInviteCallback extends EngineCallback {
	
	final CircleWorkConfirmActivity activity;
	final long entity;

	ConfirmInviteCallback(CircleWorkConfirmActivity activity, long entity) {
		this.activity = activity;
		this.entity = entity;
	}

	@Override
	public void callbackProcess(int resultCode, CytanixMap data) {
		if (resultCode != 0) {
			ToastUtil.toast("邀请" + CytanixApp.getInfoLoader().getName(entity) + "失败");
		} else {
			ToastUtil.toast("邀请" + CytanixApp.getInfoLoader().getName(entity) + "成功");
		}
		// The screen closes when this response is the last one expected, measured against the size
		// of invitees.
		if (activity.invitees.size() == activity.selectedCount + 1) {
			activity.hideLoading();
			activity.finish();
		}
		// The count goes up only after the check, so the check adds one: with 3 invitees, the
		// third reply sees 2 + 1 == 3 and closes the screen.
		activity.selectedCount = activity.selectedCount + 1;
	}

	@Override
	public void callbackFinish() {
	}
}
