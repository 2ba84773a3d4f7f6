/*
 * When the preview video ends, pauses the activity's video view and rewinds it to the start, shows
 * the preview image again and clears the activity's playing flag.
 */
package com.cytanix.app.widgets.video;

import android.media.MediaPlayer;
import android.view.View;

class PreviewCompletionListener implements MediaPlayer.OnCompletionListener {
	final VideoPreviewActivity activity;
	
	PreviewCompletionListener(VideoPreviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		activity.videoView.pause();
		activity.videoView.seekTo(0);
		activity.previewIv.setVisibility(View.VISIBLE);
		activity.playing = false;
	}
}
