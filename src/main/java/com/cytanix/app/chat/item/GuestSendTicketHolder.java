/*
 * Holds the views of one ticket message row, found once by GuestSendTicketAdapter.createView and
 * then reused through the row's keyed tag, plus a reference to that adapter.
 */
package com.cytanix.app.chat.item;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 卡券消息的视图持有者
 * 
 *
 */
class GuestSendTicketHolder {
	final GuestSendTicketAdapter outer;
	//时间
	TextView timeText;
	//头像
	ImageView fishIcon;
	//名称
	TextView nameText;
	//有效期
	TextView leaveTimeText;
	//领取人数
	TextView peopleText;
	//按钮
	Button getButton;
	//金额
	TextView moneyText;
	//金额布局
	LinearLayout moneyLayout;
	
	GuestSendTicketHolder(GuestSendTicketAdapter outer) {
		this.outer = outer;
	}
}
