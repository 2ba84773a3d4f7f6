/*
 * Touch listener that claims every touch it receives by returning true, so no later handler on
 * that view gets the event.
 */
package com.cytanix.app.net.push;

import android.view.MotionEvent;
import android.view.View;

class ConsumeTouchListener implements View.OnTouchListener {

    final FishNetPushPersonActivity activity;
	
	ConsumeTouchListener(FishNetPushPersonActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return true;
	}

}
