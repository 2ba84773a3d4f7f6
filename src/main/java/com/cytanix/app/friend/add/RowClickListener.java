/*
 * Opens a friend detail screen when a recommendation row is tapped, choosing the call by the
 * codeType and state of the row's LetterMessage tag.
 */
package com.cytanix.app.friend.add;

import android.view.View;

import com.cytanix.app.friend.FriendHelper;
import com.cytanix.app.letter.data.LetterMessage;

/**给用户推荐好友的界面的整行点击监听器*/
class RowClickListener implements View.OnClickListener {
	
	final RecommendAdapter adapter;
	
	RowClickListener(RecommendAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		Object obj = v.getTag();
		if (obj instanceof LetterMessage) {
			LetterMessage letterMessage = (LetterMessage) obj;
			// codeType 1: state 0 opens plain details, and any other state passes the sender and
			// message codes too; codeType 4 opens details for a result only in state 0; every
			// other combination does nothing.
			if (letterMessage.codeType == 1) {
				if (letterMessage.state == 0) {
					FriendHelper.openFriendDetailWithFlag(adapter.activity, letterMessage.code, false);
				} else {
					FriendHelper.openFriendDetail(adapter.activity, letterMessage.code, letterMessage.fromCode, letterMessage.msgCode);
				}
			} else if (letterMessage.codeType == 4) {
				if (letterMessage.state == 0) {
					FriendHelper.openFriendDetailForResult(adapter.activity, letterMessage.code);
				}
			}
		}
	}
}
