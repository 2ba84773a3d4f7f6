/*
 * Turns a tap on the video view into play or pause for the VideoPlayFragment. It records the raw
 * screen point on finger down and on finger up, and acts only when the two points are less than 20
 * pixels apart. A tap switches the player, the fragment's shared playing flag and the pause icon
 * together.
 */
package com.cytanix.app.widgets.photoalbum;

import android.view.MotionEvent;
import android.view.View;

import cn.cytanix.nemo.util.ToastUtil;

import com.cytanix.heshan.jingwu.app.R;

/**
 * 对视频进行控件的触屏监听
 */
class VideoTouchListener implements android.view.View.OnTouchListener {

	final VideoPlayFragment fragment;

	double downX;
	double downY;
	double upX;
	double upY;

	VideoTouchListener(VideoPlayFragment fragment) {
		this.fragment = fragment;
		this.downX = 0;
		this.downY = 0;
		this.upX = 0;
		this.upY = 0;

	}

	public boolean onTouch(View v, MotionEvent e) {
		// Only down and up are handled, so a cancelled gesture has no up event and never toggles.
		switch (e.getAction()) {
		case MotionEvent.ACTION_DOWN:
			this.downX = e.getRawX();
			this.downY = e.getRawY();
			break;
		case MotionEvent.ACTION_UP:
			this.upX = e.getRawX();
			this.upY = e.getRawY();
			// 移动距离判定
			double justDistance = Math.sqrt(Math.pow(Math.abs(this.upX - this.downX), 2) + Math.pow(Math.abs(this.upY - this.downY), 2));
			// Example: down at (100,100) and up at (112,116) gives sqrt(144+256)=20, which is not
			// below 20, so nothing toggles.
			if (justDistance < 20) {
				// Starting from the paused state always seeks to 0, so playback restarts rather
				// than resumes. A player whose prepare failed is not started; the tap says so.
				if (!this.fragment.prepared) {
					ToastUtil.toast(R.string.video_play_play_fail);
				} else if (!this.fragment.playing) {
					this.fragment.player.seekTo(0);
					this.fragment.player.start();
					this.fragment.playing = true;
					this.fragment.pauseIcon.setVisibility(View.GONE);
				} else {
					this.fragment.player.pause();
					this.fragment.playing = false;
					this.fragment.pauseIcon.setVisibility(View.VISIBLE);
				}
			}
			break;
		}
		// Returning true marks every event as consumed, so the view's own touch handling does not
		// run.
		return true;
	}

}
