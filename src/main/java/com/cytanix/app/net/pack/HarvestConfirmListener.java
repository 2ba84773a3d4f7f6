/*
 * Detail-button handler for the harvest dialog. It closes the dialog, converts each raw map in the
 * result list into a NetFishInfo tagged with the net level, and opens the harvest list screen with
 * them.
 */
package com.cytanix.app.net.pack;

import android.view.View;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.net.boat.NetFishInfo;
import com.cytanix.app.net.harvest.FishNetHarvestActivity;

import java.util.ArrayList;

class HarvestConfirmListener implements View.OnClickListener {
	
	final StartNetCallback startNetCallback;
	/**
	 * Raw CytanixMap entries taken from key 651 of the harvest reply; this may be null.
	 */
	final ArrayList resultList;
	final int netLevel;
	
	HarvestConfirmListener(StartNetCallback startNetCallback, ArrayList resultList, int netLevel) {
		this.startNetCallback = startNetCallback;
		this.resultList = resultList;
		this.netLevel = netLevel;
	}
	
	@Override
	public void onClick(View v) {
		startNetCallback.clickListener.activity.harvestDialog.dismiss();
		// 组装展示数据
		ArrayList<NetFishInfo> fishs = new ArrayList<NetFishInfo>();
		// A null list produces an empty fish list, and the harvest list screen still opens.
		for (int i = 0; resultList != null && i < resultList.size(); i++) {
			CytanixMap map = (CytanixMap) resultList.get(i);
			NetFishInfo info = new NetFishInfo();
			// The level is set before fromMap, and fromMap's return value then replaces info.
			info.type = netLevel;
			info = info.fromMap(map);
			fishs.add(info);
		}
		FishNetHarvestActivity.startHarvestList(startNetCallback.clickListener.activity, fishs);
	}
}
