/*
 * Handles the 添加 button on a friend reply row: for a displayType 4 message it opens
 * FriendVerifyActivity with the message's targetCode under the "code" extra.
 */
package com.cytanix.app.letter.message;

import android.content.Intent;
import android.view.View;

import com.cytanix.app.friend.add.FriendVerifyActivity;
import com.cytanix.app.letter.data.LetterMessage;

class AddFriendClickListener implements View.OnClickListener {

	final FriendMessageAdapter adapter;
	final LetterMessage item;
	
	AddFriendClickListener(FriendMessageAdapter adapter, LetterMessage item) {
		this.adapter = adapter;
		this.item = item;
	}
	
	@Override
	public void onClick(View v) {
		// bindAddAction installs this listener on case 4 rows, and this check still stops any
		// other type from opening the screen.
		if (item.displayType == 4) {
			Intent intent = new Intent(adapter.activity, FriendVerifyActivity.class);
			intent.putExtra("code", item.targetCode);
			adapter.activity.startActivity(intent);
		}
	}
	
}
