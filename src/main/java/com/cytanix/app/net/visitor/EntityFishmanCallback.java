/*
 * Turns result records into NetHarvestInfo objects using the extended map format. When loading
 * finishes, it copies the fragment's record store into its visible list and reveals that list. The
 * ResultParser caller drives it: parseItem for each record, then onComplete with a result code.
 */
package com.cytanix.app.net.visitor;

import android.view.View;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.net.boat.NetHarvestInfo;
import com.cytanix.app.net.cache.ResultParser;

class EntityFishmanCallback implements ResultParser {
	
	final FishNetVisitorEntityFishmanFragment fragment;
	
	EntityFishmanCallback(FishNetVisitorEntityFishmanFragment f) {
		fragment = f;
	}
	
	public NetHarvestInfo parseRecord(CytanixMap value) {
		NetHarvestInfo info = new NetHarvestInfo();
		info.fromMapExtended(value);
		return info;
	}

	@Override
	public void onComplete(int code) {
		// Code 65637 takes the same path as success.
		if (code == 0 || code == 65637) {// 65637 is handled like success
			fragment.records.copyTo(fragment.items);
			
			// An empty result changes no visibility and skips notifyDataSetChanged, so the layout
			// stays as it was.
			if (fragment.items.size() != 0) {
				fragment.emptyLayout.setVisibility(View.GONE);
				fragment.listView.setVisibility(View.VISIBLE);
				fragment.adapter.notifyDataSetChanged();
			}
		} else {
			ToastUtil.toast("获取被捞记录失败", code);
		}
	}

	@Override
	public Object parseItem(CytanixMap value) {
		return parseRecord(value);
	}
	
}
