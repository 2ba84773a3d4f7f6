/*
 * Adds three text lines and, beside them, an image with three more text views to
 * MessageBaseHolder's fields.
 */
package com.cytanix.app.chat.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

public class MultiTextImageHolder extends MessageBaseHolder {

	//第一行
	public TextView titleView;
	//第二行
	public TextView nameView8;
	//第三行
	public TextView timeView6;
	//右边的图标
	public ImageView imageView;
	//右边的文字
	public TextView priceView;
	//右边的前标示
	public TextView countView;
	//右边的后标示
	public TextView statusView2;
}
