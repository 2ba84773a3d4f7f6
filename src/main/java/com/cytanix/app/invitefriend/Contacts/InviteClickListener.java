/*
 * Handles the invite button. It passes the string under key 4 of the row's map to
 * InviteAdapter.sendSms with a null name, which opens the SMS composer.
 */
package com.cytanix.app.invitefriend.Contacts;

import android.view.View;

import cn.cytanix.nemo.util.transmit.CytanixMap;

class InviteClickListener implements View.OnClickListener {
	
	final InviteAdapter owner;
	final CytanixMap item;
	
	InviteClickListener(InviteAdapter owner, CytanixMap item) {
		this.owner = owner;
		this.item = item;
	}
	
	/**
	 * 弹出短信发送界面
	 */
	@Override
	public void onClick(View v) {
		owner.sendSms(item.getString(4),
				null );
	}
}
