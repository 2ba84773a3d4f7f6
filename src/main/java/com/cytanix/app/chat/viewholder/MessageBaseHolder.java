/*
 * Common view references that every chat row holder here extends: two text views, an avatar, a
 * status icon, a progress bar and the row's outermost view.
 */
package com.cytanix.app.chat.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public class MessageBaseHolder {
	// 时间
	public TextView nameView;		
	//头像
	public ImageView avatarView;	
	// 真名
	public TextView timeView;		
	// 状态图标
	public ImageView statusView;	
	// 发送中
	public ProgressBar progressBar;
	// 载体view
	public View contentView;			// 保存最外层的view

}
