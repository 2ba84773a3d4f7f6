/*
 * Adds one text view and one icon to MessageBaseHolder's fields.
 */
package com.cytanix.app.chat.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

public class TextIconHolder extends MessageBaseHolder {

	//消息
	public TextView textView;
	//图标
	public ImageView iconView;
}
