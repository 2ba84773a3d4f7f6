/*
 * Once the preview video is prepared, it is briefly started, paused and sought to 0, which leaves
 * it paused at the beginning.
 */
package com.cytanix.app.widgets.video;

import android.media.MediaPlayer;

class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
	final VideoPreviewActivity activity;
	VideoPreparedListener(VideoPreviewActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onPrepared(MediaPlayer mp) {
		activity.videoView.start();
		activity.videoView.pause();
		activity.videoView.seekTo(0);
	}
}
