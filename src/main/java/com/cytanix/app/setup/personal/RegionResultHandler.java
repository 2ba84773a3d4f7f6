/*
 * Receives the chosen map for each region level on the handler's thread. Message 0 stores the
 * country and shows provinces; message 1 stores the province and shows cities; message 2 stores
 * the city and ends the picker.
 */
package com.cytanix.app.setup.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.cytanix.nemo.util.transmit.CytanixMap;

class RegionResultHandler extends Handler {

	final SetupRegionActivity activity;

	RegionResultHandler(SetupRegionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
			case 0:
				activity.countryMap = (CytanixMap) msg.obj;
				activity.showLevel(1);
				break;
			case 1:
				activity.provinceMap = (CytanixMap) msg.obj;
				activity.showLevel(2);
				break;
			case 2:
				activity.cityMap = (CytanixMap) msg.obj;
				// Joins the three names under key 256 with spaces, so names A, B and C come back
				// as "A B C" in the region extra. This needs messages 0 and 1 to have arrived
				// first.
				Intent intent = new Intent();
				StringBuilder builder = new StringBuilder();
				builder.append(activity.countryMap.getString(256));
				builder.append(" ");
				builder.append(activity.provinceMap.getString(256));
				builder.append(" ");
				builder.append(activity.cityMap.getString(256));
				intent.putExtra("region", builder.toString());
				activity.setResult(Activity.RESULT_OK, intent);
				activity.finish();
				break;
		}
	}


}
