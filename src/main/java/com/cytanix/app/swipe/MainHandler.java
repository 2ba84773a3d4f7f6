/*
 * Runs two actions for SwipeMainActivity on the given looper. Message 252 stops swiping, opens
 * SwipeResultActivity with an empty list and the activity's coordinates, and finishes the
 * activity. Message 253 asks for the match result. Other codes are ignored.
 */
package com.cytanix.app.swipe;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.cytanix.app.swipe.result.SwipeResultActivity;

import java.util.ArrayList;

class MainHandler extends Handler {

	final SwipeMainActivity activity;
	
	public MainHandler(SwipeMainActivity activity, Looper looper) {
		super(looper);
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 252:
			this.activity.stopSwiping();
			SwipeResultActivity.start(activity, new ArrayList<>(), activity.latitudeE6, activity.longitudeE6);
			this.activity.finish();
			break;
		case 253:
			this.activity.requestMatchResult();
			break;
		default:
			break;
		}
	}

}
