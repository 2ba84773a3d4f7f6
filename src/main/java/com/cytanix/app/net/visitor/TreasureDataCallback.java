/*
 * Parses treasure records with fromMapExtended. Once loading finishes, it copies them into the
 * fragment's items and shows the list, or shows a toast with the failure code.
 */
package com.cytanix.app.net.visitor;

import android.text.TextUtils;
import android.view.View;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.net.boat.NetHarvestInfo;
import com.cytanix.app.net.cache.ResultParser;

class TreasureDataCallback implements ResultParser {
	
	final FishNetVisitorEntityTreasureFragment fragment;
	
	TreasureDataCallback(FishNetVisitorEntityTreasureFragment fragment) {
		this.fragment = fragment;
	}

	public NetHarvestInfo parseRecord(CytanixMap am) {
		NetHarvestInfo info = new NetHarvestInfo();
		info.fromMapExtended(am);
		// Marks the first record of each run of equal non-empty dates, tracked through
		// fragment.label; for example, the dates X, X, Y mark the first X and the Y.
		if (!TextUtils.isEmpty(info.dateText) && info.dateText.equals(fragment.label) == false) {
			fragment.label = info.dateText;
			info.finished = true;
		}
		return info;
	}
	
	@Override
	public void onComplete(int recCount) {
		if (recCount == 0 || recCount == 65637) {
			fragment.records.copyTo(fragment.items);
			if (fragment.items.size() != 0) {
				// Clearing the label lets the next load mark its first date; an empty load leaves
				// the label unchanged.
				fragment.label = null;
				fragment.emptyLayout.setVisibility(View.GONE);
				fragment.listView.setVisibility(View.VISIBLE);
				fragment.adapter.notifyDataSetChanged();
			}
		} else {
			ToastUtil.toast("获取投放记录失败", recCount);
		}
	}

	@Override
	public Object parseItem(CytanixMap am) {
		return parseRecord(am);
	}

}
