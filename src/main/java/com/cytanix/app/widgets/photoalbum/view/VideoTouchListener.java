/*
 * Turns a short tap on a page's video into play or pause and sets the adapter's shared playing
 * flag and the pause icon to match.
 */
package com.cytanix.app.widgets.photoalbum.view;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.cytanix.app.widgets.video.CustomVideoView;

class VideoTouchListener implements View.OnTouchListener {
	final VideoUrlPlayViewPager.VideoUrlPlayAdapter adapter;
	final CustomVideoView videoView;
	final ImageView pauseIcon;
	double downX;
	double downY;
	double upX;
	double upY;
	
	
	VideoTouchListener(VideoUrlPlayViewPager.VideoUrlPlayAdapter adapter, CustomVideoView videoView, ImageView pauseIcon) {
		this.adapter = adapter;
		this.videoView = videoView;
		this.pauseIcon = pauseIcon;

		downX = 0;
		downY = 0;
		upX = 0;
		upY = 0;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			downX = event.getRawX();
			downY = event.getRawY();
			break;
		}
		case MotionEvent.ACTION_UP: {
			upX = event.getRawX();
			upY = event.getRawY();
			// A release under 20 screen pixels from the press counts as a tap; press at (100, 100)
			// and release at (112, 116) give sqrt(144 + 256) = 20, which is not below 20, so
			// nothing happens.
			double dx = Math.pow(Math.abs(upX - downX), 2);
			double dy = Math.pow(Math.abs(upY - downY), 2);
			double dd = Math.sqrt(dx + dy);
			if (dd < 20) {
				if (!adapter.playing) {
					// Play always rewinds to zero first, so each start plays from the beginning
					// rather than resuming.
					videoView.seekTo(0);
					videoView.start();
					adapter.playing = true;
					pauseIcon.setVisibility(View.GONE);
				} else {
					videoView.pause();
					adapter.playing = false;
					pauseIcon.setVisibility(View.VISIBLE);
				}
			}
			break;
		}
		}
		// Returning true for every event, the press included, keeps the later release coming to
		// this listener.
		return true;
	}
}
