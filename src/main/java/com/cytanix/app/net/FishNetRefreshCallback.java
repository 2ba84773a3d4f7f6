/*
 * Parses each reply map into a NetOrderInfo. On code 0 it checks activity.visitorList: an empty
 * list gives a toast, otherwise the overlays are updated and refreshTask is rescheduled one second
 * later.
 */
package com.cytanix.app.net;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.net.boat.NetOrderInfo;
import com.cytanix.app.net.cache.ResultParser;

/** 刷新渔网回调 */
class FishNetRefreshCallback implements ResultParser {
	final FishNetActivity activity;
	
	FishNetRefreshCallback(FishNetActivity activity) {
		this.activity = activity;
	}
	
	public NetOrderInfo parseMap(CytanixMap dataValue) {
		return new NetOrderInfo().fromMap(dataValue);
	}

	@Override
	public void onComplete(int code) {
		if (code == 0) {
			if (activity.visitorList.size() == 0) {
				activity.toast("暂无可用鱼网");
			} else {
				if (code == 0) {
					activity.updateOverlays();
				}

				// Removing before posting leaves at most one pending refreshTask on the handler,
				// so repeated replies do not stack up redraw loops.
				activity.handler.removeCallbacks(activity.refreshTask);
				activity.handler.postDelayed(activity.refreshTask, 1000);
			}
		}
	}

	@Override
	public Object parseItem(CytanixMap dataValue) {
		return parseMap(dataValue);
	}

}
