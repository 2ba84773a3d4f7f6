package com.cytanix.app.invitefriend.Contacts;

import android.content.Intent;
import android.view.View;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.friend.add.FriendVerifyActivity;

/**
 * Handles the add button, acting only when the button is in its "add" state.
 */
class VerifyClickListener implements View.OnClickListener {
	
	final ContactAddAdapter owner;
	final CytanixMap item;
	
	VerifyClickListener(ContactAddAdapter owner, CytanixMap item) {
		this.owner = owner;
		this.item = item;
	}
	
	/**
	 * 添加好友
	 */
	@Override
	public void onClick(View v) {
		// The tag is set by setButtonState; a button that was never given a tag makes this
		// unboxing fail.
		int tag = (Integer) v.getTag();
		if (tag == 0) {
			Intent intent = new Intent(owner.activity, FriendVerifyActivity.class);
			// Needed because owner.activity is typed CytanixActivity, and the new task flag keeps
			// the launch valid from any context.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("code", item.getLong(55));
			intent.putExtra("phone", item.getString(4));
			owner.activity.startActivity(intent);
		}
	}
}
