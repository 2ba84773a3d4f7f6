/*
 * On result code 0, returns the trimmed text of the activity's name field as the "firstname" extra
 * with RESULT_OK and finishes. Any other code keeps the screen open with no message.
 */
package com.cytanix.app.setup.personal;

import android.app.Activity;
import android.content.Intent;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class FirstNameCallback extends EngineCallback {

	final SetupSurNameActivity activity;
	
	FirstNameCallback(SetupSurNameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int resultCode, CytanixMap data) {
		if (resultCode == 0) {
			Intent intent = new Intent();
			intent.putExtra("firstname", this.activity.nameEdit.getText().toString().trim());
			this.activity.setResult(Activity.RESULT_OK, intent);
			this.activity.finish();
		}
	}

}
