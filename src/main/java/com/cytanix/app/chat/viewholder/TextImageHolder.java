/*
 * Adds three text views and an image to MessageBaseHolder's fields; it holds references only.
 */
package com.cytanix.app.chat.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

public class TextImageHolder extends MessageBaseHolder {
	
	//头部
	public TextView titleView;
	//中间部分
	public TextView bodyView;
	//尾部动作
	public TextView dateView;
	//图片
	public ImageView imageView;
}
