/*
 * Decodes an ExtendedProfileReply from the bytes under key 50. If the reply belongs to companyCode
 * and has a nickname, the callback stores the type, signature and nickname in the shared
 * CytanixString and opens the employee popup for that type. The result code is never checked; only
 * the data decides.
 */
package com.cytanix.app.circle.circlework.invite;

import cn.cytanix.nemo.logic.request.ExtendedProfileReply;
import cn.cytanix.nemo.util.base.CytanixString;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class ApplyDisposeTypeCallback extends EngineCallback {
	
	final CircleWorkApplyDisposeActivity activity;
	final CytanixString content;

	ApplyDisposeTypeCallback(CircleWorkApplyDisposeActivity activity, CytanixString content) {
		this.activity = activity;
		this.content = content;
	}

	@Override
	public void callbackProcess(int resultCode, CytanixMap data) {
		if (null != data) {
			byte[] bytes = data.getByteArray(50);
			if (bytes != null) {
				ExtendedProfileReply epr = new ExtendedProfileReply();
				epr.setData(bytes);
				// The reply must match companyCode and carry a non-blank nickname. Otherwise the
				// list-failure toast is shown.
				if (activity.companyCode == epr.uid && epr.nickname != null && epr.nickname.trim().length() > 0) {
					// The type is bits 4 to 7 of typeH: for 0x35, (0x35 >> 4) & 0x0f gives 3.
					content.companyType = (epr.typeH >> 4) & 0x0f;
					content.nameThumb = epr.signature;
					content.setContent(epr.nickname);
					activity.showEmployeePopup(content.companyType);
					return;
				}
			}
		}
		// Reached on null data, on a missing byte array, or when the profile does not match.
		activity.toast("获取选择列表失败，请稍后再试");
	}
}
