/*
 * Fills the fish type label when a name arrives by broadcast. The user scan activity registers
 * this receiver for the CytanixString action, and each broadcast carries a CytanixString under
 * "key".
 */
package com.cytanix.app.ticket.scan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import cn.cytanix.nemo.util.base.CytanixString;

import com.cytanix.heshan.jingwu.app.R;

class FishNameReceiver extends BroadcastReceiver {
	
	final UserScanResultActivity activity;

	FishNameReceiver(UserScanResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent == null)
			return;
		CytanixString cytanixString = (CytanixString) intent.getSerializableExtra("key");
		// Names for other codes are ignored; the activity's fishCode is set by
		// UserScanInfoCallback.
		if (cytanixString.getCode() == activity.fishCode) {
			TextView fishType = (TextView) activity.findViewById(R.id.fish_type_tv);
			fishType.setText(cytanixString.toString());
		}
	}
}
