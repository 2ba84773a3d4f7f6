/*
 * Handles the engine reply for the type icon on the apply-detail screen. For codes 0 and 65637
 * with a non-null map, it sets entityTypeIv from the number under key 662. Code 65792 does
 * nothing, and any other code shows a failure toast that carries the code.
 */
package com.cytanix.app.circle.circlework.invite;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.circle.circlework.icon.TypeInfo;

class ApplyDetailIconCallback extends EngineCallback {
	
	final CircleWorkApplyDetailActivity activity;

	ApplyDetailIconCallback(CircleWorkApplyDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int resultCode, CytanixMap data) {
		switch (resultCode) {
		case 0:
		case 65637:
			if (null != data) {
				// The long is narrowed to int before TypeInfo.getTypeIcon turns it into the
				// resource id that setImageResource needs.
				int iconResId = TypeInfo.getTypeIcon((int) data.getLong(662));
				activity.entityTypeIv.setImageResource(iconResId);
			}
			break;
		case 65792:
			// no message for this code
			break;
		default:
			activity.toast("获取组织类型失败", resultCode);
			break;
		}
	}
}
