/*
 * Adds a left text, an icon and a right text to MessageBaseHolder's fields.
 */
package com.cytanix.app.chat.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

public class TextIconTextHolder extends MessageBaseHolder {

	public TextView leftText;
	
	public ImageView iconView;
	
	public TextView rightText;
}
