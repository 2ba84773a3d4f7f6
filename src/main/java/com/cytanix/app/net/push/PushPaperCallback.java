/*
 * Turns a paper reply into the screen's selected paper. On result code 65637 or 0 with non-null
 * data, it reads the list under key 688, builds activity.paper from an entry's nested detail map
 * and hands it to onPaperSelected. An empty list leaves the screen unchanged.
 */
package com.cytanix.app.net.push;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.net.boat.NetPaperInfo;

import java.util.ArrayList;

class PushPaperCallback extends EngineCallback {
	
	final FishNetPushBaseActivity activity;
	PushPaperCallback(FishNetPushBaseActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void callbackProcess(int resultCode, CytanixMap data) {

		if ((resultCode == 65637 || resultCode == 0) && data != null) {
			ArrayList<CytanixMap> result = data.getList_CytanixMap(688);
			// only the first entry is used
			for (int i = 0; i < result.size(); i++) {

				CytanixMap map = result.get(i);
				NetPaperInfo info = new NetPaperInfo();

				CytanixMap netpaper = map.getCytanixMap(739);
				CytanixMap detail = map.getCytanixMap(651);
				info.paperCode = netpaper.getLong(59);
				info.title = detail.getString(256);
				info.imageBytes = detail.getByteArray(284);
				
				// The paper's codes come from pushData, not from the reply; only the title and
				// image bytes are copied from the response.
				activity.paper = new NetPaperInfo();
				activity.paper.paperCode = activity.pushData.paperCode;
				activity.paper.ownerCode = activity.pushData.targetCode;
				activity.paper.title = info.title;
				activity.paper.imageBytes = info.imageBytes;
				
				activity.onPaperSelected(activity.paper);
				break;
			}
		}
	
	}
}
