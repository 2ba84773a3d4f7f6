/*
 * Starts TraceService after a successful result whose key 682 is 1 and whose room id under key
 * 2048 is non-zero, first saving that room and the time from key 656 to TracePrefs.
 */
package com.cytanix.app;

import android.content.Intent;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.chat.trace.ResultCallback;
import com.cytanix.app.daemon.TracePrefs;
import com.cytanix.app.daemon.TraceService;

class TraceStarter implements ResultCallback {

	final MainSimpleActivity activity;

	TraceStarter(MainSimpleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(CytanixMap param, int status) {
		// The long from key 682 is cast to int before it is compared with 1.
		if (status == 0 && (int) param.getLong(682) == 1) {
			long room = param.getLong(2048);
			if (room != 0) {
				// Prefs are written before startService, so the values are in place before the
				// service starts.
				TracePrefs.setCreateTime(param.getLong(656));
				TracePrefs.setRoom(room);
				Intent intent = new Intent();
				intent.setClass(activity, TraceService.class);
				activity.startService(intent);
			}
		}

	}
}
