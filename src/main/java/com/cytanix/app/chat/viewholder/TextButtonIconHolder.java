/*
 * Adds three text views, a retry button and an icon to MessageBaseHolder's fields.
 */
package com.cytanix.app.chat.viewholder;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class TextButtonIconHolder extends MessageBaseHolder {
	//头部
	public TextView titleView;
	//中间部分
	public TextView bodyView;
	//头部，右边
	public TextView timeView3;
	//按钮部分
	public Button retryButton;
	//左上角的图片
	public ImageView iconView;
}
