/*
 * Runs whenever the popup's sound ends. While the popup is still waiting it replays the wait
 * sound, which makes the sound loop. Otherwise it shows the stored message and marks the popup
 * finished.
 */
package com.cytanix.app.weel.havst;

import android.media.MediaPlayer;

import com.cytanix.heshan.jingwu.app.R;

class AnimCompletionListener implements MediaPlayer.OnCompletionListener {
    final HavstAnimPopup popup;
    AnimCompletionListener(HavstAnimPopup popup) {
        this.popup = popup;
    }
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        if (popup.waiting) {
            popup.playSound(R.raw.weel_havst_wait);
        } else {
            popup.messageText.setText(popup.message);
            popup.finished = true;
        }
    }
}
