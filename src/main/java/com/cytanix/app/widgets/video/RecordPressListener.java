/*
 * Press-and-hold recording control: finger down starts recording, and finger up calls
 * refreshProgress.
 */
package com.cytanix.app.widgets.video;

import android.view.MotionEvent;
import android.view.View;

class RecordPressListener implements View.OnTouchListener{
	final VideoCaptureActivity activity;
	RecordPressListener(VideoCaptureActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				activity.startRecording();
				break;
			case MotionEvent.ACTION_UP:
				activity.refreshProgress();
				break;
		}
		// Returning true for the down event keeps this view receiving the gesture, which is how
		// ACTION_UP reaches this listener.
		return true;
	}
}
