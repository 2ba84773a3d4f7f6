/*
 * Parser and completion handler given to fetchNetList. parseItem turns each raw map into a
 * NetOrderInfo. onComplete copies the filled store into packList, sorts it with the activity's
 * comparator and switches between the list and the empty layout.
 */
package com.cytanix.app.net.pack;

import android.view.View;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.net.boat.NetOrderInfo;
import com.cytanix.app.net.cache.ResultParser;

import java.util.Collections;

class PackLoadCallback implements ResultParser {
	
	final FishNetPackActivity activity;
	
	PackLoadCallback(FishNetPackActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public Object parseItem(CytanixMap resultMap) {
		return parsePack(resultMap);
	}
	
	public NetOrderInfo parsePack(CytanixMap resultMap) {
		NetOrderInfo order = new NetOrderInfo();
		return order.fromMap(resultMap);
	}
	
	@Override
	public void onComplete(int responseCode) {
		// 65637 is treated like 0, except that an empty result then shows no toast.
		if (responseCode == 0 || responseCode == 65637) {
			// Clearing before copyTo keeps packList identical to the store's contents.
			activity.packList.clear();
			activity.packStore.copyTo(activity.packList);
			// 更新图纲UI
			if (activity.packList.size() == 0) {
				activity.packListView.setVisibility(View.GONE);
				activity.emptyLayout.setVisibility(View.VISIBLE);
				// The adapter is notified even when the list is empty, so any old rows disappear.
				activity.packAdapter.notifyDataSetChanged();
				if (responseCode == 0) {
					activity.toast("\u6682\u65e0\u53ef\u7528\u9c7c\u7f51");
				}
			} else {
				// Sorting happens after the copy and before the notify, so the list view only ever
				// sees sorted order.
				Collections.sort(activity.packList, activity.packComparator);
				activity.emptyLayout.setVisibility(View.GONE);
				activity.packListView.setVisibility(View.VISIBLE);
				activity.packAdapter.notifyDataSetChanged();
			}
		} else {
			activity.toast("\u83b7\u53d6\u9c7c\u7f51\u5217\u8868\u5931\u8d25", responseCode);
		}
	}
	
}
