/*
 * Fills the activity's person detail fields (name, sex, phone, age, ID, address and employer) from
 * keys of the reply. A null result or a nonzero code shows a toast instead.
 */
package com.cytanix.app.circle.circlework.task;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class TaskMoreCallback extends EngineCallback {

	final TaskMoreActivity activity;
	
	TaskMoreCallback(TaskMoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int code, CytanixMap result) {
		if (code == 0) {
			if (result != null) {
				activity.nameTv.setText(result.getString(256));
				// Key 268 equal to 0 shows 男; any other value shows 女.
				activity.sexTv.setText((result.getLong(268) == 0 ? "男" : "女"));
				activity.phoneTv.setText(result.getString(4));
				// Prepending "" turns the long age into text.
				activity.ageTv.setText("" + result.getLong(288));
				activity.idTv.setText(result.getString(3));
				activity.addrTv.setText(result.getString(278));
				activity.employerTv.setText(result.getString(792));
			} else {
				activity.toast("获取数据为空");
			}
		} else {
			activity.toast("获取数据失败", code);
		}
	}
}
