/*
 * Decodes the entity's extended profile and opens the apply screen that matches its type. Type 3
 * opens CircleWorkCommonwealApplyActivity, type 6 opens TaskApplyActivity, and every other type
 * opens CircleWorkApplyEditActivity. The profile must carry the same uid as the entity passed in
 * and a nickname that is not blank; otherwise a failure toast is shown.
 */
package com.cytanix.app.circle.circlework.invite;

import android.content.Intent;

import cn.cytanix.nemo.logic.request.ExtendedProfileReply;
import cn.cytanix.nemo.util.base.CytanixString;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.circle.circlework.commonweal.CircleWorkCommonwealApplyActivity;
import com.cytanix.app.circle.circlework.task.TaskApplyActivity;

class ApplyTypeRouteCallback extends EngineCallback {
	
	final CircleWorkApplyDetailActivity activity;
	final long entity;
	final CytanixString content;

	ApplyTypeRouteCallback(CircleWorkApplyDetailActivity activity, long entity, CytanixString content) {
		this.activity = activity;
		this.entity = entity;
		this.content = content;
	}

	@Override
	public void callbackProcess(int resultCode, CytanixMap data) {
		if (null != data) {
			byte[] bytes = data.getByteArray(50);
			if (bytes != null) {
				ExtendedProfileReply epr = new ExtendedProfileReply();
				epr.setData(bytes);
				// Only the data decides success here, since resultCode is never read.
				if (entity == epr.uid && epr.nickname != null && epr.nickname.trim().length() > 0) {
					// Bits 4 to 7 of typeH give the type: 0x60 gives 6, which leads to
					// TaskApplyActivity.
					content.companyType = (epr.typeH >> 4) & 0x0f;
					content.nameThumb = epr.signature;
					content.setContent(epr.nickname);
					
					// The shared content is filled before routing, so whoever holds it sees the
					// type and name even after this screen moves on.
					if (content.companyType == 3) {
						Intent intent = new Intent(activity, CircleWorkCommonwealApplyActivity.class);
						intent.putExtra("entity", entity);
						activity.startActivity(intent);
					} else if (content.companyType == 6) {
						Intent intent = new Intent(activity, TaskApplyActivity.class);
						intent.putExtra("entity", entity);
						activity.startActivity(intent);
					} else {
						// This route sends two extras, owner and company, while the other two
						// routes send only entity.
						Intent intent = new Intent(activity, CircleWorkApplyEditActivity.class);
						intent.putExtra("owner", activity.owner);
						intent.putExtra("company", entity);
						activity.startActivity(intent);
					}
					return;
				}
			}
		}
		activity.toast("获取组织类型失败，请稍后再试");
	}
}
