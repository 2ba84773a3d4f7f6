/*
 * Handles taps on a row's action button. It reads the row's LetterMessage from the view tag and
 * opens FriendVerifyActivity for a result, passing the target, sender and message codes and a flag
 * that asks for a result back.
 */
package com.cytanix.app.friend.add;

import android.content.Intent;
import android.view.View;

import com.cytanix.app.letter.data.LetterMessage;

/**给用户推荐好友的界面的添加好友按钮点击监听器*/
class AddClickListener implements View.OnClickListener {
	
	final RecommendAdapter adapter;
	
	AddClickListener(RecommendAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		Object obj = v.getTag();
		if (obj instanceof LetterMessage) {
			LetterMessage letterMessage = (LetterMessage) obj;
			Intent intent = new Intent(adapter.activity, FriendVerifyActivity.class);
			intent.putExtra("code", letterMessage.code);
			intent.putExtra("from", letterMessage.fromCode);
			intent.putExtra("msgCode", letterMessage.msgCode);
			intent.putExtra("flag_key", true);
			// Request code 111 must match the check in FriendRecommendActivity.onActivityResult,
			// which reloads the list only on RESULT_OK.
			adapter.activity.startActivityForResult(intent, 111);
		}
	}
}
