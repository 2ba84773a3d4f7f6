/*
 * Shows the outcome of a sign-in. The dialog starts with a loading animation. showResult switches
 * to a success or failure animation, may show the fish reward, plays a matching sound from the app
 * assets, and posts a dismissal three seconds later. dismiss stops and releases the media player.
 */
package com.cytanix.app.circle.circlework.sign;

import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.io.IOException;

import pl.droidsonroids.gif.GifImageView;

public class SignResultDialog extends Dialog implements MediaPlayer.OnPreparedListener {

    /**
     * A new player is created by each showResult call; dismiss releases it and sets the field back
     * to null.
     */
    private MediaPlayer mediaPlayer;
    private AudioManager audioManager;

    private CytanixActivity activity;

    private GifImageView gifView;
    private TextView fishText;

    public SignResultDialog(CytanixActivity activity) {
        super(activity, R.style.NetDialogStyle);
        this.activity = activity;
        setContentView(R.layout.dialog_circlework_sign_result);

        gifView = (GifImageView) findViewById(R.id.sign_gif);
        gifView.setImageResource(R.drawable.gif_circlework_sign_loading);

        fishText = (TextView) findViewById(R.id.fish_tv);

        audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * state 0 means success and any other value means failure. The fish text is shown only on
     * success with fish above 0.
     */
    public void showResult(int state, int fish) {
        String type = "sign_failure.wav";
        if (state == 0) {
            type = "sign_success.wav";
            gifView.setImageResource(R.drawable.gif_circlework_sign_success);
            if (fish > 0) {
                // fishMode 1 includes the amount, e.g. fish 20 gives 打卡成功，获得20g鱼; any other mode
                // shows only 打卡成功.
                if (CytanixApp.getInstance().getEntityIssuer().fishMode == 1) {
                    fishText.setText("打卡成功，获得" + fish + "g鱼");
                } else {
                    fishText.setText("打卡成功");
                }
                fishText.setVisibility(View.VISIBLE);
            }
        } else {
            gifView.setImageResource(R.drawable.gif_circlework_sign_fail);
        }

        // Plays on the system audio stream from the asset file's offset and length. Exceptions
        // from opening or preparing the file are printed and otherwise ignored, so the dialog
        // still shows without sound.
        mediaPlayer = new MediaPlayer();
        AssetFileDescriptor afd = null;
        try {
            afd = activity.getAssets().openFd(type);
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_SYSTEM);
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            mediaPlayer.prepare();
            afd.close();
            mediaPlayer.setOnPreparedListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Closes the dialog on the main thread after 3000 ms, whether or not the sound has
        // finished.
        new Handler(Looper.getMainLooper()).postDelayed(new DismissTask(this), 3000);
    }

    @Override
    public void dismiss() {
        // Because the field is nulled after release, later dismiss calls skip the player steps.
        super.dismiss();
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mediaPlayer.start();
    }
}
