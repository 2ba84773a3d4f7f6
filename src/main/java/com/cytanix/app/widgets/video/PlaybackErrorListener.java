/*
 * Logs media player errors together with their what and extra codes.
 */
package com.cytanix.app.widgets.video;

import android.media.MediaPlayer;

import cn.cytanix.nemo.util.debug.DebugUtil;

class PlaybackErrorListener implements MediaPlayer.OnErrorListener {
	final VideoPlayActivity activity;
	PlaybackErrorListener(VideoPlayActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		DebugUtil.printe("VideoPlayActivity", "onError, what:" + what + ", extra:" + extra);
		// Returning false marks the error as unhandled, so MediaPlayer goes on to call its
		// completion listener.
		return false;
	}
}
