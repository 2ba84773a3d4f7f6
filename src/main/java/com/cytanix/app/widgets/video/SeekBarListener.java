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
		activity.currentPosition = seekBar.getProgress();
		if (activity.playState == 0) {
			return;
		}
		if (activity.playState == 1) {
			activity.mediaPlayer.seekTo(activity.currentPosition);
		} else {
			if (activity.mediaPlayer != null && !activity.mediaPlayer.isPlaying()) {
				activity.mediaPlayer.start();
				activity.playButton.setImageResource(R.drawable.btn_chat_video_pause);
				activity.playState = 1;
				activity.mediaPlayer.seekTo(activity.currentPosition);
				activity.timer = new Timer(true);
				activity.timer.schedule(new ProgressTimerTask(activity), 0, 1000);
			}
		}
	}
}
