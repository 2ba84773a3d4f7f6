/*
 * Seeks playback when the user lets go of the seek bar; only onStopTrackingTouch acts.
 */
package com.cytanix.app.widgets.video;

import android.widget.SeekBar;

import com.cytanix.heshan.jingwu.app.R;

import java.util.Timer;

class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
	final VideoPlayActivity activity;
	SeekBarListener(VideoPlayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// Progress is read as milliseconds, matching the durationMs that PlayProgressHandler sets
		// as the bar's max.
		activity.playPosition = seekBar.getProgress();
		// With playState 0 the new position is stored, but no seek happens.
		if (activity.playState == 0) {
			return;
		}
		if (activity.playState == 1) {
			activity.mediaPlayer.seekTo(activity.playPosition);
		} else {
			if (activity.mediaPlayer != null && !activity.mediaPlayer.isPlaying()) {
				activity.mediaPlayer.start();
				activity.playPauseIv.setImageResource(R.drawable.btn_chat_video_pause);
				activity.playState = 1;
				activity.mediaPlayer.seekTo(activity.playPosition);
				activity.progressTimer = new Timer(true);
				activity.progressTimer.schedule(new ProgressTimerTask(activity), 0, 1000);
			}
		}
	}
}
