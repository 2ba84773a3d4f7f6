/*
 * Handles the reply to a one-key collect. Any code other than 0 or 28 shows the failure popup and
 * stops. On success it walks the activity's fishList and marks, under key 336, the entry whose key
 * 48 matches the reply. It hides this fragment's harvest icons when the reply matches the
 * fragment's own fish. It then reads lastTime, cancels the pending timeout task and shows the
 * success popup.
 */
package com.cytanix.app.weel.havst;

import android.view.View;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class WeelHavstOneKeyCallback extends EngineCallback {
	final WeelHavstPersonFragment fragment;

	WeelHavstOneKeyCallback(WeelHavstPersonFragment fragment) {
		this.fragment = fragment;
	}

	public void callbackProcess(int errorCode, CytanixMap map) {
		if ((errorCode != 0) && (errorCode != 28)) {
			this.fragment.popup.showFailure("一键收鱼失败，请稍后重试！");
			return;
		}
		int i = 0;
		CytanixMap fishItem;
		while (i < this.fragment.activity.fishList.size()) {
			fishItem = this.fragment.activity.fishList
					.get(i);
			// This runs on every pass, so the one-key icon is hidden as soon as the list has any
			// entry.
			this.fragment.havstAllIcon.setVisibility(View.GONE);
			if (map.getLong(48) == fishItem
					.getLong(48)) {
				fishItem.put(336, 1L);
			}
			if (map.getLong(48) == this.fragment.fish
					.getLong(48)) {
				this.fragment.finishIcon.setVisibility(View.VISIBLE);
				this.fragment.havstIcon.setVisibility(View.GONE);
				this.fragment.havstAllIcon.setVisibility(View.GONE);
			}
			i += 1;
		}
		// lastTime comes from key 698 inside the nested map under key 651.
		this.fragment.lastTime = map
				.getCytanixMap(651).getLong(
						698);
		// Removing the timeout task stops WeelHavstOneKeyTimeoutTask from showing a failure popup
		// after this success.
		this.fragment.handler
				.removeCallbacks(this.fragment.timeoutTask);
		// The amount shown is lastTime / 1000 minus the activity's fishId. For example, lastTime
		// 5000 and fishId 2 give "3g".
		this.fragment.popup.showSuccess("成功收获金鱼"
				+ (this.fragment.lastTime / 1000L - this.fragment.activity.fishId)
				+ "g");
	}
}
