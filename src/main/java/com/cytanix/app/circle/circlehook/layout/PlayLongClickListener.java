/*
 * On long press of a HookNineImageLayout audio row, opens a SoundModeDialog seeded with the shared
 * player's audio mode and the row's two icons, and stores it in the layout's mDialog.
 */
package com.cytanix.app.circle.circlehook.layout;

import android.view.View;
import android.widget.ImageView;

import com.cytanix.app.a.MediaPlayUtil;
import com.cytanix.app.circle.circlehook.dialog.SoundModeDialog;

import pl.droidsonroids.gif.GifImageView;

class PlayLongClickListener implements View.OnLongClickListener {

    final HookNineImageLayout layout;
    final GifImageView playingIcon;
    final ImageView stopIcon;

    PlayLongClickListener(HookNineImageLayout layout, GifImageView view, ImageView imageView) {
        this.layout = layout;
        this.playingIcon = view;
        this.stopIcon = imageView;
    }

    @Override
    public boolean onLongClick(View v) {
        layout.mDialog = new SoundModeDialog(layout.mContext, MediaPlayUtil.getInstance(layout.mContext).getAudioMode(), playingIcon, stopIcon);
        layout.mDialog.show();
        // Returning true consumes the press, so no click follows it.
        return true;
    }
}
