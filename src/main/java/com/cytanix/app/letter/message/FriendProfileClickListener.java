/*
 * Opens the friend detail screen for a row in RecommendPhoneAdapter, using the LetterMessage that
 * the adapter tags on the row view.
 */
package com.cytanix.app.letter.message;

import android.view.View;

import com.cytanix.app.friend.FriendHelper;
import com.cytanix.app.letter.data.LetterMessage;

/**
 * 打开好友详情
 */
class FriendProfileClickListener implements View.OnClickListener {

	final private RecommendPhoneAdapter adapter;
	
	public FriendProfileClickListener(RecommendPhoneAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		Object tag = v.getTag();
		// Only views tagged with a LetterMessage react. Any other tag, or a null tag, is ignored.
		if (tag instanceof LetterMessage) {
			LetterMessage message = (LetterMessage) tag;
			FriendHelper.openFriendDetailForResult(adapter.activity, message.targetCode);
		}
	}

}
