package com.cytanix.app.widgets.photoalbum.view;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import com.cytanix.app.widgets.video.CustomVideoView;

/**
 * On end, rewind to the start and show the pause icon; the shared playing flag stays true.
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
		// Since playing is still true, the next tap pauses instead of replaying.
		videoView.pause();
		videoView.seekTo(0);
		pauseIcon.setVisibility(View.VISIBLE);
	}
}
