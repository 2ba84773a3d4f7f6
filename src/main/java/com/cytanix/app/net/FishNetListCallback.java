/*
 * Parses each reply map into a NetOrderInfo. When loading completes it acts on activity.startList:
 * an empty list gives a toast, and a filled list with code 0 opens NetStartDialog with a
 * FishNetSunListener.
 */
package com.cytanix.app.net;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.net.boat.NetOrderInfo;
import com.cytanix.app.net.cache.ResultParser;
import com.cytanix.app.net.dialog.NetStartDialog;

/** 查询渔网列表回调 */
class FishNetListCallback implements ResultParser {
	final FishNetActivity activity;
	
	FishNetListCallback(FishNetActivity activity) {
		this.activity = activity;
	}
	
	public NetOrderInfo parseMap(CytanixMap dataValue) {
		return new NetOrderInfo().fromMap(dataValue);
	}

	@Override
	public void onComplete(int code) {
		// Code 65637 counts as success for the empty-list toast, but with a filled list it neither
		// opens the dialog nor shows an error.
		if (code == 0 || code == 65637) {
			if (activity.startList.size() == 0) {
				activity.toast("暂无可用鱼网");
			} else {
				if (code == 0) {
					new NetStartDialog(activity, activity.startList, new FishNetSunListener(FishNetListCallback.this)).show();
				}
			}
		} else {
			activity.toast("获取鱼网列表失败", code);
		}
	}

	@Override
	public Object parseItem(CytanixMap dataValue) {
		return parseMap(dataValue);
	}

}
