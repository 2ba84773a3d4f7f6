/*
 * Starts a MediaPlayer as soon as asynchronous preparation finishes, skipping a null player.
 */
package com.cytanix.app.a;

import android.media.MediaPlayer;

class PreparedListener implements MediaPlayer.OnPreparedListener {

    final MediaPlayUtil audio;

    PreparedListener(MediaPlayUtil audio) {
        this.audio = audio;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (mp != null) {
            mp.start();
        }
    }

}
