/*
 * Switches the audio mode when the sound mode dialog's only option is tapped. The stored mode is
 * the mode the dialog was opened with: 2 sets audio mode 0 and 0 sets audio mode 2. Each case also
 * swaps the images on both given views. Any other mode changes nothing, and the dialog is
 * dismissed in every case.
 */
package com.cytanix.app.circle.circlehook.dialog;

import android.view.View;
import android.widget.ImageView;

import com.cytanix.app.a.MediaPlayUtil;
import com.cytanix.heshan.jingwu.app.R;

import pl.droidsonroids.gif.GifImageView;

class SoundModeClickListener implements View.OnClickListener {
	
	final SoundModeDialog dialog;
	final int mode;
	final GifImageView gifImageView;
	final ImageView imageView;
	
	SoundModeClickListener(SoundModeDialog dialog, int mode, GifImageView gifImageView, ImageView imageView) {
		this.dialog = dialog;
		this.mode = mode;
		this.gifImageView = gifImageView;
		this.imageView = imageView;
	}
	
	@Override
	public void onClick(View v) {
		if (mode == 2) {
			MediaPlayUtil.getInstance(dialog.context).setAudioMode(0);
			gifImageView.setImageResource(R.drawable.bg_category_sound4);
			imageView.setImageResource(R.drawable.bg_category_sound3);
		} else if (mode == 0) {
			MediaPlayUtil.getInstance(dialog.context).setAudioMode(2);
			gifImageView.setImageResource(R.drawable.bg_category_sound1);
			imageView.setImageResource(R.drawable.bg_category_sound2);
		}
		dialog.dismiss();
	}
}
