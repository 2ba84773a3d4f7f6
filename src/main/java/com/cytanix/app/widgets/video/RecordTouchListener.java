/*
 * Touch handler that starts the recorder on finger down and consumes that event only.
 */
package com.cytanix.app.widgets.video;

import android.view.MotionEvent;
import android.view.View;

class RecordTouchListener implements View.OnTouchListener {
	final VideoCaptureActivity activity;
	RecordTouchListener(VideoCaptureActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			activity.recorder.startRecording();
			return true;
		}
		// Returning false for other actions leaves them to the view's normal handling.
		return false;
	}
}
