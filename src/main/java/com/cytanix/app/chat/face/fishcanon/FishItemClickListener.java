/*
 * Handles a tap on a fish list entry. The blank trailing entry (field 48 is 0) opens
 * FishDictionaryActivity. Any other entry copies its name, minimum and maximum into the panel,
 * then opens the share dialog in pick mode or else starts the weight input. When the panel is
 * disabled and has a group code of nonzero type, it goes through FishDictionaryMemberActivity
 * instead.
 */
package com.cytanix.app.chat.face.fishcanon;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class FishItemClickListener implements AdapterView.OnItemClickListener {
	
	final FishDictionaryPanel host;
	final FishListAdapter adapter;
	final boolean forPick;
	
	FishItemClickListener(FishDictionaryPanel panel, FishListAdapter listAdapter, boolean forPick) {
		this.host = panel;
		this.adapter = listAdapter;
		this.forPick = forPick;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (adapter == null) {
			return;
		}

		CytanixMap fishMap = adapter.getMapAt(position);
		if (fishMap == null) {
			return;
		}

		long info = fishMap.getLong(48);
		if (info == 0) {
			Intent jump = new Intent(host.activity, FishDictionaryActivity.class);
			jump.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			host.activity.startActivity(jump);
			return;
		}

		long code = fishMap.getLong(55);

		host.fishName = fishMap.getString(256);
		// These values set BuyAmountClickListener's bounds; a zero minimum triggers queryFishInfo,
		// whose PriceInfoCallback fills them in later.
		host.shareLimit = (int) fishMap.getLong(698);
		host.refreshFlag = (int) fishMap.getLong(659);

		if (forPick) {
			host.showShareDialog(info);
		} else {
			if (host.shareLimit == 0) {
				host.queryFishInfo(info);
			}

			if (host.enabled) {
				host.showFishInput(info, code, host.fishName);
			} else {
				if (host.groupCode != 0 && CodeUtil.getType(host.groupCode) != 0) {
					Intent jump = new Intent(host.activity, FishDictionaryMemberActivity.class);
					jump.putExtra("groupCode", host.groupCode);
					jump.putExtra("removecode", new long[] { host.activity.mApplication.getAccountCode() });
					jump.putExtra("code", code);
					jump.putExtra("info", info);
					jump.putExtra("name", host.fishName);
					jump.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
					host.activity.startActivity(jump);
				} else {
					host.showFishInput(info, code, host.fishName);
				}
			}
		}
	}
}
