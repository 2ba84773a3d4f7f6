/*
 * Adds an image, its frame layout and a caption to MessageBaseHolder's fields.
 */
package com.cytanix.app.chat.viewholder;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class ImageFrameHolder extends MessageBaseHolder {

	public ImageView imageView;
	public FrameLayout frameView;
	public TextView captionView;
}
