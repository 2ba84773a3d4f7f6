/*
 * Starts or stops one audio attachment row of TextBinder, swapping the playing and stopped icons
 * to match.
 */
package com.cytanix.app.circle.circlehook.layout;

import android.view.View;
import android.widget.ImageView;

import com.cytanix.app.a.MediaPlayUtil;

import pl.droidsonroids.gif.GifImageView;

class AudioToggleClickListener implements View.OnClickListener {

    final TextBinder binder;
    private String filePath;
    private GifImageView playingIcon;
    private ImageView stopIcon;

    public AudioToggleClickListener(TextBinder binder, String filePath, GifImageView playingIcon, ImageView stopIcon) {
        this.binder = binder;
        this.filePath = filePath;
        this.playingIcon = playingIcon;
        this.stopIcon = stopIcon;
    }

    @Override
    public void onClick(View v) {
        // The tag holds the play state of this row and is flipped before acting; onCompletion
        // resets it.
        boolean isPlaying = (Boolean) v.getTag();
        v.setTag(!isPlaying);
        // Playback starts only when the row was idle before the flip and a path exists; with a
        // null path the click shows the stop icon and pauses, even though the tag now reads true.
        if (filePath != null && !isPlaying) {
            playingIcon.setVisibility(View.VISIBLE);
            stopIcon.setVisibility(View.GONE);
            MediaPlayUtil.getInstance(binder.context).pause();
            // The callback is set before play so that completion reaches this binder, whose
            // onCompletion restores the icons and the tag.
            MediaPlayUtil.getInstance(binder.context).setCallback(binder);
            MediaPlayUtil.getInstance(binder.context).play(filePath);
        } else {
            playingIcon.setVisibility(View.GONE);
            stopIcon.setVisibility(View.VISIBLE);
            MediaPlayUtil.getInstance(binder.context).pause();
        }
    }

}
