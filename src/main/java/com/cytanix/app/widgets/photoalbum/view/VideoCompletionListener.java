/*
 * Resets a page's video when it finishes, so the next tap starts it again.
 */
package com.cytanix.app.widgets.photoalbum.view;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import com.cytanix.app.widgets.video.CustomVideoView;

/**
 * On end, rewind to the start, show the pause icon and mark playback as stopped.
 */
class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
	final VideoUrlPlayViewPager.VideoUrlPlayAdapter adapter;
	final CustomVideoView videoView;
	final ImageView pauseIcon;

	VideoCompletionListener(VideoUrlPlayViewPager.VideoUrlPlayAdapter adapter, CustomVideoView videoView, ImageView pauseIcon) {
		this.adapter = adapter;
		this.videoView = videoView;
		this.pauseIcon = pauseIcon;
	}
	
	@Override
	public void onCompletion(MediaPlayer mp) {
		// Pausing and seeking to zero leaves the view at its start, and clearing the adapter's
		// shared playing flag makes VideoTouchListener's next tap start playback instead of
		// pausing.
		videoView.pause();
		videoView.seekTo(0);
		pauseIcon.setVisibility(View.VISIBLE);
		adapter.playing = false;
	}
}
