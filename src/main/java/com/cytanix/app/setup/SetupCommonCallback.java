/*
 * Engine callback for a setup request. On result code 0 it tells SetupCommonActivity to show its
 * success state, then sends the app's letter-update broadcast with letter_delete set to 1; any
 * other result is ignored.
 */
package com.cytanix.app.setup;

import android.os.Bundle;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.broadcast.BroadCastSender;
import cn.cytanix.nemo.util.broadcast.factory.BroadCastConstants;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class SetupCommonCallback extends EngineCallback {

	final SetupCommonActivity activity;

	SetupCommonCallback(SetupCommonActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int resultCode, CytanixMap m) {
		if (resultCode == 0) {
			activity.showSetupSuccess();

			Bundle data = new Bundle();
			data.putLong("letter_delete", 1L); // 广播
			BroadCastSender.getInstance().sendCytanixBroadCast(BroadCastConstants.gActionLetterUpdateMsg, data);
		}
	}
}
