/*
 * Reports the outcome of the join application. Status 0 shows a success toast with the entity type
 * name from the application's entity issuer and closes the apply screen. Any other status shows a
 * failure toast and leaves the form open for another try.
 */
package com.cytanix.app.circle.circlework.commonweal;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class CircleWorkCommonwealApplyCallback extends EngineCallback {
	
	final CircleWorkCommonwealApplyActivity activity;
	
	CircleWorkCommonwealApplyCallback(CircleWorkCommonwealApplyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int statusWord, CytanixMap outMap) {
		switch (statusWord) {
		case 0:
			activity.toast("申请加入" + activity.mApplication.getEntityIssuer().entityTypeName + "成功");
			activity.finish();
			break;
		default:
			activity.toast("申请加入" + activity.mApplication.getEntityIssuer().entityTypeName + "失败");
			break;
		}
	}
}
