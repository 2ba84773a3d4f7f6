/*
 * Handles the server reply to an accept request from TaskAcceptActivity. A zero result moves on to
 * submitting the applicant's details, read from the activity's form fields. Each listed error code
 * shows its own toast, and any other code shows a generic failure with the code.
 */
package com.cytanix.app.circle.circlework.task;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class AcceptCallback extends EngineCallback {

	final TaskAcceptActivity activity;

	AcceptCallback(TaskAcceptActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int result, CytanixMap data) {
		switch (result) {
		case 0:
			// Sex is sent as 0 when the field reads "男" and as 1 for any other text. The age text
			// must parse as an int for Integer.valueOf to succeed.
			activity.submitTaskInfo(activity.entityCode, activity.applicantCode
					, activity.nameText.getText().toString()
					, activity.sexText.getText().toString().equals("男") ? 0 : 1
					, activity.phoneText.getText().toString()
					, Integer.valueOf(activity.ageText.getText().toString())
					, activity.idText.getText().toString()
					, activity.addressText.getText().toString()
					, activity.employerText.getText().toString());
			break;

		case 337:
			activity.toast("新增成员失败");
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
		default:
			activity.toast("申请失败", result);
			break;
		}
	}

}
