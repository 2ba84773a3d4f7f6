/*
 * Lets MediaPlayUtil users hear when playback of a file has ended.
 */
package com.cytanix.app.a;

import android.media.MediaPlayer;

public interface CompletionCallback {
	void onCompletion(MediaPlayer mp);
}
