/*
 * Holds the icon, title, count and action-layout views of one message bubble, together with the
 * GiftSystemAdapter that created it.
 */
package com.cytanix.app.chat.item;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 消息气泡的视图持有者
 * 
 *
 */
class ChatBubbleHolder {
	final GiftSystemAdapter outer;
	// 图标显示
	ImageView iconView;
	// 标题
	TextView titleText;
	// 数量
	TextView countText;
	// 气泡操作体
	LinearLayout actionLayout;
	
	ChatBubbleHolder(GiftSystemAdapter outer){
		this.outer = outer;
	}
}
