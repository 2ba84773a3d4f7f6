/*
 * Shows the main screen's edit icon when a reply with code 0 or 65637 has a key 640 value above 1.
 * Unlike TaskMainCountCallback, it never hides the icon.
 */
package com.cytanix.app.circle.circlework.task;

import android.view.View;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class TaskMainVisibilityCallback extends EngineCallback {

	final TaskMainActivity activity;

	TaskMainVisibilityCallback(TaskMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int resultCode, CytanixMap data) {
		if (resultCode == 0 || resultCode == 65637) {
			if (data != null) {
				if (data.getLong(640) > 1) {
					activity.editIv.setVisibility(View.VISIBLE);
				}
			}
		}

	}

}
