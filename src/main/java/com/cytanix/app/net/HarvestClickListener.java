/*
 * Runs when the harvest dialog's detail view is clicked. It closes the dialog, converts each reply
 * map into a NetFishInfo tagged with the net level, and opens FishNetHarvestActivity with that
 * list.
 */
package com.cytanix.app.net;

import android.view.View;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.net.boat.NetFishInfo;
import com.cytanix.app.net.harvest.FishNetHarvestActivity;

import java.util.ArrayList;

/** 渔获详情点击监听器  */
class HarvestClickListener implements View.OnClickListener {
	final StartNetCallback parent;
	final ArrayList items;
	final int netLevel;
	
	HarvestClickListener(StartNetCallback parent, ArrayList items, int netLevel) {
		this.parent = parent;
		this.items = items;
		this.netLevel = netLevel;
	}

	@Override
	public void onClick(View v) {
		parent.parent.activity.packList.dismiss();
		ArrayList<NetFishInfo> list = new ArrayList<NetFishInfo>();
		// A null list still opens the harvest screen, with no entries.
		if (items != null) {
			CytanixMap map;
			for (int i = 0; i < items.size(); i++) {
				map = (CytanixMap) items.get(i);
				NetFishInfo fishInfo = new NetFishInfo();
				// type is set before fromMap, and the list holds whatever object fromMap returns.
				fishInfo.type = netLevel;
				fishInfo = fishInfo.fromMap(map);
				list.add(fishInfo);
			}
		}
		FishNetHarvestActivity.startHarvestList(parent.parent.activity, list);
	}

}
