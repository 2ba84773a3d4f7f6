/*
 * Parses each result map into a NetHarvestInfo. When loading finishes, it moves the records into
 * the fragment's items and reveals the list.
 */
package com.cytanix.app.net.visitor;

import android.view.View;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.net.boat.NetHarvestInfo;
import com.cytanix.app.net.cache.ResultParser;

class FishmanDataCallback implements ResultParser {
	
	final FishNetVisitorFishmanFragment fragment;
	
	FishmanDataCallback(FishNetVisitorFishmanFragment fragment) {
		this.fragment = fragment;
	}

	public NetHarvestInfo parseRecord(CytanixMap am) {
		NetHarvestInfo harvest = new NetHarvestInfo();
		harvest.fromMap(am);
		return harvest;
	}
	
	@Override
	public void onComplete(int recCount) {
		// Codes 0 and 65637 both count as success. An empty result leaves the empty layout
		// showing, and any other code is shown in a toast.
		if (recCount == 0 || recCount == 65637) {
			fragment.records.copyTo(fragment.items);
			if (fragment.items.size() != 0) {
				fragment.emptyLayout.setVisibility(View.GONE);
				fragment.listView.setVisibility(View.VISIBLE);
				fragment.adapter.notifyDataSetChanged();
			}
		} else {
			ToastUtil.toast("获取被捞记录失败", recCount);
		}
	}

	@Override
	public Object parseItem(CytanixMap am) {
		return parseRecord(am);
	}

}
