/*
 * Handles the reply to submitSearch: a code 0 reply with a non-zero key 48 value opens that
 * friend's details with the typed keyword.
 */
package com.cytanix.app.invitefriend.search;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.friend.FriendHelper;

class UserSearchCallback extends EngineCallback {

	
	final SearchDialog dialog;
	final String keyword;
	UserSearchCallback(SearchDialog dialog, String s) {
		super();
		this.dialog = dialog;
		this.keyword = s;
	}

	@Override
	public void callbackProcess(int code, CytanixMap back) {
		switch (code) {
		case 0:
			if (back != null) {
				long account = back.getLong(48);
				if (account == 0) {
					dialog.showToast("未搜索到结果");
				} else {
					FriendHelper.openFriendDetailByPhone(dialog.activity, account, keyword);
				}
			} else {
				dialog.showToast("未搜索到结果");
			}
			break;
			
		// Code 0 without a usable value, 522 and 0x0200 (512) all show the same no-results hint;
		// any other code shows a failure hint with the code appended.
		case 522:
		case 0x0200:
			dialog.showToast("未搜索到结果");
			break;
			
		default:
			dialog.showToast("搜索失败：" + code);
			break;
		}
	}

}
