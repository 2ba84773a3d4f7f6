/*
 * Adds three text views, an action button and a bottom layout to MessageBaseHolder's fields.
 */
package com.cytanix.app.chat.viewholder;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TextButtonHolder extends MessageBaseHolder {
	
	//头部
	public TextView titleView;
	//中间部分
	public TextView detailView;
	//头部，右边
	public TextView subtitleView;
	//按钮部分
	public Button actionButton;

	public LinearLayout bottomLayout;
}
