/*
 * Holds the child views of one add-friend row, so ContactAddAdapter.getView can refill a recycled
 * row without looking them up again.
 */
package com.cytanix.app.invitefriend.Contacts;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 加好友界面适配器ViewHolder
 */
class ContactAddViewHolder {
	final ContactAddAdapter owner;
	
	TextView nameText;
	TextView idText;
	ImageView avatar;
	/** 角标 */
	TextView noticeText;
	View divider;
	/** 添加按钮  */
	TextView addText;
	
	ContactAddViewHolder(ContactAddAdapter owner) {
		this.owner = owner;
	}
}
