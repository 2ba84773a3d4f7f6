/*
 * Tap-to-toggle for the preview. Each finger down either pauses and shows the preview image, or
 * resumes and hides it, and flips the activity's playing flag to match.
 */
package com.cytanix.app.widgets.video;

import android.view.MotionEvent;
import android.view.View;

class VideoTouchListener implements View.OnTouchListener {
	final VideoPreviewActivity activity;
	VideoTouchListener(VideoPreviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (activity.playing) {
				activity.videoView.pause();
				activity.previewIv.setVisibility(View.VISIBLE);
				activity.playing = false;
			} else {
				activity.videoView.start();
				activity.previewIv.setVisibility(View.GONE);
				activity.playing = true;
			}
			// Only ACTION_DOWN is consumed; the gesture's later events return false and toggle
			// nothing.
			return true;
		}
		return false;
	}
}
