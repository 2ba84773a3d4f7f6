/*
 * Parses treasure records and, on completion, publishes them to the fragment's list.
 * fragment.label carries the last date seen across parseRecord calls, so only the first record of
 * each new date is marked finished, which makes the adapter draw a date header above it.
 */
package com.cytanix.app.net.visitor;

import android.text.TextUtils;
import android.view.View;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.net.boat.NetHarvestInfo;
import com.cytanix.app.net.cache.ResultParser;

class TreasureLoadCallback implements ResultParser {
	
	final FishNetVisitorTreasureFragment fragment;
	
	TreasureLoadCallback(FishNetVisitorTreasureFragment f) {
		fragment = f;
	}
	
	public NetHarvestInfo parseRecord(CytanixMap value) {
		NetHarvestInfo info = new NetHarvestInfo();
		info.fromMap(value);
		
		// For example, dates A, A, B mark the first A and the B as finished; empty dates are never
		// marked.
		if (!TextUtils.isEmpty(info.dateText) && !info.dateText.equals(fragment.label)) {
			fragment.label = info.dateText;
			info.finished = true;
		}
		return info;
	}

	@Override
	public void onComplete(int code) {
		// Code 65637 takes the same path as success.
		if (code == 0 || code == 65637) {// 65637 is handled like success
			fragment.records.copyTo(fragment.items);
			
			if (fragment.items.size() != 0) {
				// Resets label so the next load starts grouping dates afresh.
				fragment.label = null;
				fragment.emptyLayout.setVisibility(View.GONE);
				fragment.listView.setVisibility(View.VISIBLE);
				fragment.adapter.notifyDataSetChanged();
			}
		} else {
			ToastUtil.toast("获取投放记录失败", code);
		}
	}

	@Override
	public Object parseItem(CytanixMap value) {
		return parseRecord(value);
	}
	
}
