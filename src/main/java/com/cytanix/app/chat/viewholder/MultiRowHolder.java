package com.cytanix.app.chat.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holder for multi-line notice rows with title, content, extra info, state and divider.
 */
public class MultiRowHolder extends MessageBaseHolder {
	
	//最下面一层的布局
	public LinearLayout messageLyt;
	//消息的标题
	public TextView messageTitleTv;
	//消息的内容
	public TextView messageContentTv;
	//附加信息1或者动作
	public TextView messageAllianceTv;
	//附加信息2
	public TextView messageNumberTv;
	//状态栏的黄色状态
	public TextView messageStateTv;
	//消息内容中的表情
	public ImageView messageFaceIc;
	//消息提醒的信息
	public TextView messageRemindTv;
	//分隔线
	public View dividingIc;

}
