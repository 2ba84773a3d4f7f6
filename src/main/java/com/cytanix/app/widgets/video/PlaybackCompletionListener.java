/*
 * Closes the playback screen as soon as the media player reports that the video has played to the
 * end.
 */
package com.cytanix.app.widgets.video;

import android.media.MediaPlayer;

class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
	final VideoPlayActivity activity;
	PlaybackCompletionListener(VideoPlayActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onCompletion(MediaPlayer mp) {
		activity.finish();
	}
}
