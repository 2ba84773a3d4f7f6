/*
 * Stores the id list from key 657 of a successful reply into SealMineActivity.sealIds, or shows a
 * toast with the error code when the reply fails.
 */
package com.cytanix.app.friend.paste;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * 获取贴章好友回调
 */
class FriendListCallback extends EngineCallback {

	final SealMineActivity activity;
	
	FriendListCallback(SealMineActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void callbackProcess(int erron, CytanixMap map) {
		if (erron == 0 && map != null) {
			activity.sealIds = map.getList_Long(657);
		} else {
			activity.toast("\u83b7\u53d6\u8d34\u7ae0\u597d\u53cb\u6570\u636e\u5931\u8d25", erron);
		}
		// The list is refreshed in both cases, so SealMineAdapter redraws names and heads against
		// whatever sealIds now holds.
		activity.sealAdapter.notifyDataSetChanged();
	}
}
