/*
 * Adds a bottom layout, six text views, an image and a divider to MessageBaseHolder's fields for a
 * multi-line row. The class has no behavior, and its fields start null.
 */
package com.cytanix.app.chat.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MultiRowHolder extends MessageBaseHolder {
	
	//最下面一层的布局
	public LinearLayout layoutContainer;
	//消息的标题
	public TextView titleView;
	//消息的内容
	public TextView countView;
	//附加信息1或者动作
	public TextView textView;
	//附加信息2
	public TextView subView;
	//状态栏的黄色状态
	public TextView nameView3;
	//消息内容中的表情
	public ImageView imageView;
	//消息提醒的信息
	public TextView secondaryView;
	//分隔线
	public View dividerView;

}
