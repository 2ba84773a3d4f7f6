/*
 * Handles the reply to the clear request from the recommendation screen: on success it empties the
 * local store, refills the shown list from it and redraws; otherwise it only toasts.
 */
package com.cytanix.app.friend.add;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/**清除推荐好友列表的回调*/
class ClearCallback extends EngineCallback {

	final FriendRecommendActivity activity;

	ClearCallback(FriendRecommendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int nResult, CytanixMap resultParam) {
		if (nResult == 0) {
			// The local store is cleared only after the server returns 0, so a failed request
			// leaves the list as it was.
			activity.recommendStore.clearDataList();
			activity.recommendStore.fillList(1, activity.recommendList);
			activity.adapter.notifyDataSetChanged();
			activity.toast("删除成功");
		} else {
			activity.toast("删除失败");
		}
	}
}
