/*
 * Adds an icon and two text lines to MessageBaseHolder's fields.
 */
package com.cytanix.app.chat.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

public class IconTwoTextHolder extends MessageBaseHolder {
	//图片
	public ImageView iconView;
	//第一行文字
	public TextView nameView12;
	//第二行文字
	public TextView timeView10;
}
