/*
 * Parses harvest records for the fragment. On completion, it copies them into items and either
 * shows the list or shows a toast for an empty or failed load.
 */
package com.cytanix.app.net.visitor;

import android.text.TextUtils;
import android.view.View;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.net.boat.NetHarvestInfo;
import com.cytanix.app.net.cache.ResultParser;

class HarvestDataCallback implements ResultParser {
	
	final FishNetVisitorHarvestFragment fragment;
	
	HarvestDataCallback(FishNetVisitorHarvestFragment fragment) {
		this.fragment = fragment;
	}

	public NetHarvestInfo parseRecord(CytanixMap am) {
		NetHarvestInfo harvest = new NetHarvestInfo();
		harvest.fromMap(am);

		// A record is flagged when its non-empty dateText differs from the last date seen, so the
		// dates A, A, B flag the first A and the B. Empty dates neither flag a record nor change
		// the label.
		if (!TextUtils.isEmpty(harvest.dateText) && harvest.dateText.equals(fragment.label) == false) {
			fragment.label = harvest.dateText;
			harvest.finished = true;
		}
		
		return harvest;
	}
	
	@Override
	public void onComplete(int recCount) {
		if (recCount == 0 || recCount == 65637) {
			fragment.records.copyTo(fragment.items);
			if (fragment.items.size() == 0) {
				ToastUtil.toast("下网记录为空");
			} else {
				// Resets the label so that the next load flags its first date again.
				fragment.label = null;
				fragment.emptyLayout.setVisibility(View.GONE);
				fragment.listView.setVisibility(View.VISIBLE);
				fragment.adapter.notifyDataSetChanged();
			}
		} else {
			ToastUtil.toast("获取下网记录失败", recCount);
		}
	}

	@Override
	public Object parseItem(CytanixMap am) {
		return parseRecord(am);
	}

}
