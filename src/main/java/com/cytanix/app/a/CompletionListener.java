/*
 * Runs when the shared player finishes. It releases and clears the player, gives up audio focus,
 * and then forwards the finished MediaPlayer to the registered callback.
 */
package com.cytanix.app.a;

import android.media.MediaPlayer;

class CompletionListener implements MediaPlayer.OnCompletionListener {

    final MediaPlayUtil audio;

    CompletionListener(MediaPlayUtil audio) {
        this.audio = audio;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Clearing the field makes the next play build a new MediaPlayer. The callback receives mp
        // after release, so it should only read, not play.
        if (audio.player != null) {
            audio.player.release();
            audio.player = null;
        }
        if (audio.audioManager != null) {
            audio.audioManager.abandonAudioFocus(audio);
        }
        if (audio.callback != null) {
            audio.callback.onCompletion(mp);
        }
    }

}
