/*
 * On a zero result, returns RESULT_OK to the activity's caller with the "position" extra it was
 * started with (0 if absent), then finishes. A non-zero result does nothing and leaves the screen
 * open.
 */
package com.cytanix.app.circle.circlework.task;

import android.app.Activity;
import android.content.Intent;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class AcceptResultCallback extends EngineCallback {

	final TaskAcceptActivity activity;

	AcceptResultCallback(TaskAcceptActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int result, CytanixMap data) {
		if (0 == result) {
			Intent intent = new Intent();
			intent.putExtra("position", activity.getIntent().getIntExtra("position", 0));
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		}
	}

}
