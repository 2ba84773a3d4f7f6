/*
 * Logs media player info events at debug level, with their what and extra codes.
 */
package com.cytanix.app.widgets.video;

import android.media.MediaPlayer;

import cn.cytanix.nemo.util.debug.DebugUtil;

class PlaybackInfoListener implements MediaPlayer.OnInfoListener {
	final VideoPlayActivity activity;
	PlaybackInfoListener(VideoPlayActivity activity) {
		this.activity = activity;
	}
	@Override
	public boolean onInfo(MediaPlayer mp, int what, int extra) {
		DebugUtil.printd("VideoPlayActivity", "onInfo, what:" + what + ", extra:" + extra);
		// Returning false leaves the event unconsumed, so this listener only observes.
		return false;
	}
}
