package com.cytanix.app.circle.circlework.invite;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * Reports the outcome of processing an application.
 */
class ApplyDisposeResultCallback extends EngineCallback {
	
	final CircleWorkApplyDisposeActivity activity;
	final long entity;
	final long owner;

	ApplyDisposeResultCallback(CircleWorkApplyDisposeActivity activity, long entity, long owner) {
		this.activity = activity;
		this.entity = entity;
		this.owner = owner;
	}

	@Override
	public void callbackProcess(int resultCode, CytanixMap data) {
		switch (resultCode) {
		case 0:
			activity.toast("申请处理成功");
			// The follow-up dispose request is sent only on success. It reads the source and
			// the application type from the activity at this moment.
			activity.submitDisposeRequest(entity, owner, activity.source, activity.applyType);
			break;
		case 523:
			activity.toast("成员不存在");
			break;
		case 2688:
			activity.toast("您的权限不足");
			break;
		case 517:
			activity.toast("填写的名字过长");
			break;
		case 337:
			activity.toast("新增成员失败");
			break;
		default:
			activity.toast("申请失败", resultCode);
			break;
		}
	}
}
