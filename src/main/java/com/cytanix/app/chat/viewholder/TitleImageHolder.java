/*
 * Adds three text views and an image to MessageBaseHolder's fields; it holds references only.
 */
package com.cytanix.app.chat.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

public class TitleImageHolder extends MessageBaseHolder {
	//头部
	public TextView titleView;	
	//内容
	public TextView nameView9;
	//辅助内容
	public TextView timeView7;
	//图片
	public ImageView imageView;
}
