/*
 * Adds an icon, a text view and the layout around them to MessageBaseHolder's fields.
 */
package com.cytanix.app.chat.viewholder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class IconTextHolder extends MessageBaseHolder {

	//消息的图标
	public ImageView iconView;
	//消息内容
	public TextView textView;
	//消息内容外层包围
	public LinearLayout container;

}
