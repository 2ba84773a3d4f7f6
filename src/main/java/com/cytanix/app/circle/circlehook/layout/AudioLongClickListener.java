/*
 * On long press, opens a SoundModeDialog seeded with the shared player's current audio mode and
 * the binder's icons as read at press time, and stores it in binder.soundDialog.
 */
package com.cytanix.app.circle.circlehook.layout;

import android.view.View;

import com.cytanix.app.a.MediaPlayUtil;
import com.cytanix.app.circle.circlehook.dialog.SoundModeDialog;

class AudioLongClickListener implements View.OnLongClickListener {

    final TextBinder binder;

    AudioLongClickListener(TextBinder binder) {
        this.binder = binder;
    }

    @Override
    public boolean onLongClick(View v) {
        binder.soundDialog = new SoundModeDialog(binder.context, MediaPlayUtil.getInstance(binder.context).getAudioMode(), binder.playingIcon, binder.stopIcon);
        binder.soundDialog.show();
        return true;
    }
}
