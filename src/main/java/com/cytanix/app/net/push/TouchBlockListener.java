/*
 * Touch listener that returns true for every event, so the view it is set on consumes all touches
 * itself.
 */
package com.cytanix.app.net.push;

import android.view.MotionEvent;
import android.view.View;

class TouchBlockListener implements View.OnTouchListener {
	final FishNetPushGroupActivity activity;
	TouchBlockListener(FishNetPushGroupActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return true;
	}
}
