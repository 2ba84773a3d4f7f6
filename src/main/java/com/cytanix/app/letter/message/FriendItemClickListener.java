/*
 * Handles taps on a whole friend message row. The row's LetterMessage is read from the view tag
 * that getView sets. Request (1) and reply (4) letters open RequestAddFriendThirdActivity with the
 * letter's details, and every other type opens the target's friend detail page.
 */
package com.cytanix.app.letter.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cytanix.app.friend.FriendHelper;
import com.cytanix.app.letter.data.LetterMessage;
import com.cytanix.app.letter.data.RequestAddFriendThirdActivity;

class FriendItemClickListener implements View.OnClickListener {

	final FriendMessageAdapter adapter;
	
	FriendItemClickListener(FriendMessageAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		Object obj = v.getTag();
		// A tag that isn't a LetterMessage, null included, makes the tap do nothing.
		if (obj instanceof LetterMessage) {
			LetterMessage item = (LetterMessage) obj;
			//而为第一封信（请求），第四封信（添加）点击会有填写附加信息页面，其他类型点击直接进去对方信息页面
			if (item.displayType == 1
					|| item.displayType == 4) {
				Intent intent = new Intent(adapter.activity, RequestAddFriendThirdActivity.class);
				Bundle bundle = new Bundle();
				bundle.putLong("code", item.targetCode);
				bundle.putInt("msgtype", item.displayType);
				bundle.putInt("type", item.state);
				bundle.putLong("msgCode", item.msgCode);
				// These bundle key names are what RequestAddFriendThirdActivity receives; the
				// item's state goes out under "type" and extraMap key 736 under "byMsgCode".
				bundle.putLong("byMsgCode", item.extraMap.getLong(736));
				bundle.putLong("from", item.from);
				bundle.putSerializable("selectCodeList", item.infoList);
				intent.putExtras(bundle);
				adapter.activity.startActivity(intent);
			} else {
				FriendHelper.openFriendDetailWithFlag(adapter.activity, item.targetCode, true);
			}
		}
	}
}
