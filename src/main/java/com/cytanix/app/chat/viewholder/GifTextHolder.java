package com.cytanix.app.chat.viewholder;

import android.view.View;
import android.widget.TextView;

import pl.droidsonroids.gif.GifImageView;

/**
 * Holder for a GIF with two text lines and a cover view laid over it.
 */
public class GifTextHolder extends MessageBaseHolder {

	//gif图片
	public GifImageView gifIv;
	
	public TextView topTv;
	
	public TextView bottomTv;
	
	public View coverView;
}
