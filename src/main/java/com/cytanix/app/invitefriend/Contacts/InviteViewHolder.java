/*
 * Caches the child views of one invite row, so InviteAdapter.getView can refill a recycled row
 * without new lookups.
 */
package com.cytanix.app.invitefriend.Contacts;

import android.view.View;
import android.widget.TextView;

/**
 * 邀请界面适配器ViewHolder
 */
class InviteViewHolder {
	final InviteAdapter owner;
	
	TextView nameText;
	/** 角标 */
	TextView noticeText;
	View divider;
	/** 邀请按钮  */
	TextView inviteButton;
	
	InviteViewHolder(InviteAdapter owner) {
		this.owner = owner;
	}
}
