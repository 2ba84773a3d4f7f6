package com.cytanix.app.chat.viewholder;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Row holder for messages with a title, detail text, right-side content and an action button.
 */
public class TextButtonHolder extends MessageBaseHolder {
	
	//头部
	public TextView messageTitleTv;
	//中间部分
	public TextView messageDetailTv;
	//头部，右边
	public TextView messageContentTv;
	//按钮部分
	public Button messageActionBtn;

	public LinearLayout messageActionLayout;
}
