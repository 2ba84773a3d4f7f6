/*
 * Full-screen popup that plays a GIF and a sound while a harvest request runs, then shows a
 * one-shot result. show enters the wait state. While waiting stays true, the completion listener
 * keeps restarting the wait sound. showSuccess or showFailure acts only on a popup that is already
 * showing: it clears waiting, stores the message and plays the result sound and GIF. When that
 * sound ends, the listener puts the message into messageText and sets finished. The cancel icon
 * calls close, which stops the sound and dismisses the popup.
 */
package com.cytanix.app.weel.havst;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cytanix.heshan.jingwu.app.R;

import java.io.IOException;

import pl.droidsonroids.gif.GifImageView;

public class HavstAnimPopup extends PopupWindow {
    private Context context;
    private View contentView;

    private ImageView cancelIcon;
    private GifImageView animView;
    TextView messageText;

    private MediaPlayer player;

    public HavstAnimPopup(Context context) {
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.popwin_weel_havst_anim, null);
        setContentView(contentView);
        initView();
    }

    /**
     * Makes the popup fill the screen over a transparent background, then wires the player's
     * completion listener and the cancel icon's click.
     */
    private void initView() {
        ColorDrawable cd = new ColorDrawable(Color.TRANSPARENT);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(cd);
        animView = (GifImageView) contentView.findViewById(R.id.weel_havst_anim_center_giv);
        player = new MediaPlayer();
        player.setOnCompletionListener(completionListener);
        messageText = (TextView) contentView.findViewById(R.id.weel_havst_anim_tv);
        cancelIcon = (ImageView) contentView.findViewById(R.id.weel_havst_anim_cancel_iv);
        cancelIcon.setOnClickListener(cancelListener);

    }

    MediaPlayer.OnCompletionListener completionListener = new AnimCompletionListener(this);

    View.OnClickListener cancelListener = new AnimCancelListener(this);

    /**
     * Text put into messageText once the result sound completes.
     */
    String message;
    /**
     * Set only by the completion listener, after a result sound ends.
     */
    boolean finished;

    // 等待结果时循环播放等待音效
    boolean waiting;

    /**
     * Switches the player to a raw resource. It stops the player if it is playing, then resets it
     * to idle, because MediaPlayer accepts a new data source only in that state. prepare runs
     * synchronously before start. Any failure is printed, and nothing plays.
     */
    void playSound(int id) {
        AssetFileDescriptor fileDescriptor = context.getResources().openRawResourceFd(id);
        if (fileDescriptor != null) {
            if (player.isPlaying()) {
                player.stop();
            }
            player.reset();
            try {
                player.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
                player.prepare();
                player.start();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    fileDescriptor.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    final void close() {
        if (player != null) {
            // waiting is cleared first, so a later completion callback does not restart the wait
            // sound.
            waiting = false;
            if (player.isPlaying()) {
                player.stop();
            }
            player = null;
        }
        dismiss();
    }

    public void show(View anchor) {
        // Calling show again while the popup is visible does nothing, so the wait sound and GIF
        // are not restarted.
        if (!isShowing()) {
            waiting = true;
            showAsDropDown(anchor, 0, 0);
            playSound(R.raw.weel_havst_wait);
            animView.setImageResource(R.drawable.gif_weel_havestall_wait);
        }
    }

    public void showSuccess(String message) {
        if (isShowing()) {
            waiting = false;
            this.message = message;
            playSound(R.raw.weel_havst_pass);
            animView.setImageResource(R.drawable.gif_weel_havestall_success);
            // A loop count of 1 plays the result GIF once instead of repeating it.
            animView.setLoopCount(1);
        }
    }


    public void showFailure(String message) {
        if (isShowing()) {
            waiting = false;
            this.message = message;
            playSound(R.raw.weel_havst_fail);
            animView.setImageResource(R.drawable.gif_weel_havestall_fail);
            animView.setLoopCount(1);
        }
    }

}
