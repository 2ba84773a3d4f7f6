/*
 * Fills the paper list from a server reply. For codes 0 and 65637, each item under key 688 becomes
 * a NetPaperInfo: its code comes from the nested map at 739, and its title and image from the map
 * at 651. New entries are appended to the activity's paperList, then the list is shown and the
 * adapter refreshed. Other codes show the no-data layout.
 */
package com.cytanix.app.net.push;

import android.view.View;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.net.boat.NetPaperInfo;

import java.util.ArrayList;

class PaperListCallback extends EngineCallback {

    final FishNetPushPaperListActivity activity;
	
	PaperListCallback(FishNetPushPaperListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int state, CytanixMap content) {
		if (state == 65637 || state == 0) {
			if (content != null) {
				ArrayList<CytanixMap> items = content.getList_CytanixMap(688);
				CytanixMap item;
				NetPaperInfo paperInfo;
				CytanixMap paperInfoMap;
				CytanixMap paperContentMap;
				for (int i = 0; i < items.size(); i++) {
					item = items.get(i);
					paperInfo = new NetPaperInfo();
					paperInfoMap = item.getCytanixMap(739);
					paperContentMap = item.getCytanixMap(651);
					paperInfo.paperCode = paperInfoMap.getLong(59);
					paperInfo.title = paperContentMap.getString(256);
					paperInfo.imageBytes = paperContentMap.getByteArray(284);
					// Appends rather than replaces, so a second reply adds to entries already in
					// the list.
					activity.paperList.add(paperInfo);
				}
				// The list is shown even when the reply held no items.
				activity.entityListView.setVisibility(View.VISIBLE);
				activity.noDataLayout.setVisibility(View.GONE);
				activity.paperAdapter.notifyDataSetChanged();
			}
		} else {
			activity.entityListView.setVisibility(View.GONE);
			activity.noDataLayout.setVisibility(View.VISIBLE);
		}
	}

}
