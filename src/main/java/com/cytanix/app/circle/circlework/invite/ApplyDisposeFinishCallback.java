/*
 * On a zero result, closes the dispose screen with RESULT_OK and returns the position extra it was
 * started with; any other code leaves the screen open and shows nothing.
 */
package com.cytanix.app.circle.circlework.invite;

import android.app.Activity;
import android.content.Intent;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class ApplyDisposeFinishCallback extends EngineCallback {
	
	final CircleWorkApplyDisposeActivity activity;

	ApplyDisposeFinishCallback(CircleWorkApplyDisposeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int resultCode, CytanixMap data) {
		if (resultCode == 0) {
			Intent intent = new Intent();
			// The position falls back to 0 when the launching intent carried no such extra.
			intent.putExtra("position", activity.getIntent().getIntExtra("position", 0));
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		}
	}
}
