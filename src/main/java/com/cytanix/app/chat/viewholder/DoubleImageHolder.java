package com.cytanix.app.chat.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holder for a centre text between a left and a right image, each with its own text.
 */
public class DoubleImageHolder extends MessageBaseHolder {
	
	//中间文字
	public TextView messageTv;
	//左边图片
	public ImageView messageLeftIc;	
	//右边图片
	public ImageView messageRightIc;
	//左边文字
	public TextView messageLeftTv;
	//右边文字
	public TextView messageRightTv;
}
