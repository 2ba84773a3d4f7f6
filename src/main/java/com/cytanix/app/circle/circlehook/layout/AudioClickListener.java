/*
 * Toggles audio playback for one message row of HookNineImageLayout, using the layout's shared
 * mCurPlayCode to know which row is playing; a pause here sets it to 0. A click on the row whose
 * code matches pauses the shared player, and any other click shows the playing icon and starts
 * this row's file with the layout as completion callback.
 */
package com.cytanix.app.circle.circlehook.layout;

import android.view.View;
import android.widget.ImageView;

import cn.cytanix.nemo.util.debug.DebugUtil;

import com.cytanix.app.a.MediaPlayUtil;

import pl.droidsonroids.gif.GifImageView;

class AudioClickListener implements View.OnClickListener {

    final HookNineImageLayout layout;

    private GifImageView playingIcon;

    private ImageView stopIcon;

    private String filePath;

    private long msgCode;

    public AudioClickListener(HookNineImageLayout layout, long msgCode, String filePath, GifImageView playingIcon, ImageView stopIcon) {
        this.layout = layout;
        this.msgCode = msgCode;
        this.filePath = filePath;
        this.playingIcon = playingIcon;
        this.stopIcon = stopIcon;
    }

    @Override
    public void onClick(View v) {
        DebugUtil.printe("onClick", "mCurPlayCode:" + layout.mCurPlayCode + ",msgCode:" + msgCode);
        if (layout.mCurPlayCode == msgCode) {
            playingIcon.setVisibility(View.GONE);
            stopIcon.setVisibility(View.VISIBLE);
            MediaPlayUtil.getInstance(layout.mContext).pause();
            layout.mCurPlayCode = 0;
        } else {
            playingIcon.setVisibility(View.VISIBLE);
            stopIcon.setVisibility(View.GONE);
            MediaPlayUtil.getInstance(layout.mContext).setCallback(layout);
            MediaPlayUtil.getInstance(layout.mContext).play(filePath);
            // The code of whichever row was playing goes to sendMsg before the next line
            // overwrites it with this row's code.
            layout.sendMsg(layout.mCurPlayCode);
            layout.mCurPlayCode = msgCode;
        }

    }
}
