/*
 * On status 0 or 65637, reads the first list entry's nested map and shows that paper's title and
 * publish time. A missing piece or a code of 0 shows the fallback text instead, and other statuses
 * leave the view alone.
 */
package com.cytanix.app.stock;

import java.util.ArrayList;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;

class PaperCallback extends EngineCallback {
	final EntityDetailActivity activity;

	PaperCallback(EntityDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int statusWord, CytanixMap infoMap) {
		if (statusWord == 0 || statusWord == 65637) {
			if (infoMap != null) {
				ArrayList<CytanixMap> list = infoMap.getList_CytanixMap(688);
				if (list != null && list.size() > 0) {
					CytanixMap inMap = list.get(0).getCytanixMap(739);
					if (inMap != null) {
						// Stored on the activity even when it is 0.
						activity.newspaperCode = inMap.getLong(59);
						if (activity.newspaperCode != 0) {
							long publishTime = inMap.getLong(48);
							CytanixApp.getInfoLoader().setPaperTitle(activity.activityNameTv,
									activity.activityHeadIv, publishTime, activity.newspaperCode);
							// Returning skips the fallback text below.
							return;
						}
					}
				}
			}
			activity.activityNameTv.setText("暂无资讯");
		}
	}
}
