/*
 * Handles an organization's profile reply and opens the matching apply screen. The bytes under key
 * 50 are decoded into an ExtendedProfileReply and checked against entityId. They are then copied
 * into the caller's entityInfo, and the extracted type picks one of three activities. Each failure
 * path ends in the same toast.
 */
package com.cytanix.app.circle.circlework;

import android.content.Intent;

import cn.cytanix.nemo.logic.request.ExtendedProfileReply;
import cn.cytanix.nemo.util.base.CytanixString;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.circle.circlework.commonweal.CircleWorkCommonwealApplyActivity;
import com.cytanix.app.circle.circlework.invite.CircleWorkApplyEditActivity;
import com.cytanix.app.circle.circlework.task.TaskApplyActivity;

class ApplyRouteCallback extends EngineCallback {
	final CircleWorkEntityDetailActivity activity;
	final long entityId;
	final CytanixString entityInfo;

	ApplyRouteCallback(CircleWorkEntityDetailActivity activity, long entityId, CytanixString entityInfo) {
		this.activity = activity;
		this.entityId = entityId;
		this.entityInfo = entityInfo;
	}

	@Override
	public void callbackProcess(int code, CytanixMap param) {
		if (param == null) {
			activity.toast("获取组织数据失败，请稍后再试");
			return;
		}
		byte[] bs = param.getByteArray(50);
		if (bs == null) {
			activity.toast("获取组织数据失败，请稍后再试");
			return;
		}
		ExtendedProfileReply reply = new ExtendedProfileReply();
		reply.setData(bs);
		// A reply for any other uid falls through to the failure toast, so a late answer for a
		// different entity opens nothing.
		if (entityId == reply.uid) {
			if (reply.nickname != null && reply.nickname.trim().length() > 0) {
				// The type is the high four bits of the low byte of typeH. For typeH 0x36,
				// shifting right by 4 gives 3, and masking with 0xF keeps 3, which routes to the
				// commonweal screen.
				entityInfo.companyType = (reply.typeH >> 4) & 0XF;
				entityInfo.nameThumb = reply.signature;
				entityInfo.setContent(reply.nickname);
				Intent intent;
				if (entityInfo.companyType == 3) {
					intent = new Intent(activity, CircleWorkCommonwealApplyActivity.class);
					intent.putExtra("entity", entityId);
				} else if (entityInfo.companyType == 6) {
					intent = new Intent(activity, TaskApplyActivity.class);
					intent.putExtra("entity", entityId);
				} else {
					// Every type other than 3 and 6 lands here and passes the id under "company"
					// rather than "entity".
					intent = new Intent(activity, CircleWorkApplyEditActivity.class);
					intent.putExtra("owner", 0);
					intent.putExtra("company", entityId);
				}
				activity.startActivity(intent);
				return;
			}
		}
		// Also reached when param is present but the uid differs or the nickname is blank.
		activity.toast("获取组织数据失败，请稍后再试");
	}
}
