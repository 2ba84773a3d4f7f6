/*
 * Adds two images and three text views to MessageBaseHolder's fields; the class only holds
 * references set from outside.
 */
package com.cytanix.app.chat.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

public class DoubleImageHolder extends MessageBaseHolder {
	
	//中间文字
	public TextView nameView7;
	//左边图片
	public ImageView leftImage;	
	//右边图片
	public ImageView rightImage;
	//左边文字
	public TextView timeView5;
	//右边文字
	public TextView contentView3;
}
