/*
 * Once a page's video has loaded, starts it, pauses it at once and seeks back to zero, so each
 * page waits at its beginning until a tap; the adapter's playing flag is left unchanged.
 */
package com.cytanix.app.widgets.photoalbum.view;

import android.media.MediaPlayer;

import com.cytanix.app.widgets.video.CustomVideoView;

class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
	final VideoUrlPlayViewPager.VideoUrlPlayAdapter adapter;
	final CustomVideoView videoView;

	VideoPreparedListener(VideoUrlPlayViewPager.VideoUrlPlayAdapter adapter, CustomVideoView videoView) {
		this.adapter = adapter;
		this.videoView = videoView;
	}
	
	@Override
	public void onPrepared(MediaPlayer mp) {
		videoView.start();
		videoView.pause();
		videoView.seekTo(0);
	}
}
