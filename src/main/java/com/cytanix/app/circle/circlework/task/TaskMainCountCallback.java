/*
 * Sets the main screen's edit icon from a reply with code 0 or 65637: a key 640 value above 1
 * shows it, and 1 or less hides it. Other codes and a null reply leave it unchanged.
 */
package com.cytanix.app.circle.circlework.task;

import android.view.View;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class TaskMainCountCallback extends EngineCallback {

	final TaskMainActivity activity;

	TaskMainCountCallback(TaskMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int resultCode, CytanixMap data) {
		if (resultCode == 0 || resultCode == 65637) {
			if (data != null) {
				if (data.getLong(640) > 1) {
					activity.editIv.setVisibility(View.VISIBLE);
				} else {
					activity.editIv.setVisibility(View.GONE);
				}
			}
		}
	}

}
