/*
 * Adds a GifImageView, two text views and one more view to MessageBaseHolder's fields.
 */
package com.cytanix.app.chat.viewholder;

import android.view.View;
import android.widget.TextView;

import pl.droidsonroids.gif.GifImageView;

public class GifTextHolder extends MessageBaseHolder {

	//gif图片
	public GifImageView gifView;
	
	public TextView nameView13;
	
	public TextView timeView11;
	
	public View maskView;
}
