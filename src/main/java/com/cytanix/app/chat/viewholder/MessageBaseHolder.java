package com.cytanix.app.chat.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Base holder shared by every message row; fields are filled once per inflated row view.
 */
public class MessageBaseHolder {
	// 时间
	public TextView dateTv;		
	//头像
	public ImageView headIc;	
	// 真名
	public TextView nameTv;		
	// 状态图标
	public ImageView statusIc;	
	// 发送中
	public ProgressBar progress;
	// 载体view
	public View layout;			// 保存最外层的view

}
