/*
 * Adds three text views and an image to MessageBaseHolder's fields; the class has no behavior.
 */
package com.cytanix.app.chat.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

public class ThreeTextImageHolder extends MessageBaseHolder {
	//标题(表情图片)
	public TextView titleView;
	//第一个标题（左边）
	public TextView timeView4;
	//第二个标题（左边）
	public TextView nameView6;
	//图片
	public ImageView imageView;
}
