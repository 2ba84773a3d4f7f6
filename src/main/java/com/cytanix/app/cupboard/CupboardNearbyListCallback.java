/*
 * Handles the nearby list reply. It stops the pull-refresh spinner and hands a non-empty list to
 * the adapter; on error it shows a toast, or for code 564 builds an expired dialog.
 */
package com.cytanix.app.cupboard;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;

import java.util.ArrayList;

class CupboardNearbyListCallback extends EngineCallback {

 	final CupboardNearbyActivity activity;
	
	CupboardNearbyListCallback(CupboardNearbyActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void callbackProcess(int code, CytanixMap resp) {
		// Runs first so the spinner stops on every outcome.
		activity.pullRefresh.onRefreshComplete();
		if (code == 0) {
			if (resp != null) {
				ArrayList<CytanixMap> mapList = resp.getList_CytanixMap(651);
				if (mapList != null && mapList.size() > 0) {
					activity.adapter.setItems(mapList);
					return;
				}				
			}
			// Reached when the reply is null or its list is missing or empty.
			activity.toast("无旁桌Ta的数据");
		} else {
			switch (code) {
			case 564:
				ConfigurableDialog dialog = new ConfigurableDialog(activity, 0);
				dialog.setHint("已过期");
				dialog.setOkClickListener(new ExpiredDialogClickListener(this, dialog));
				break;
			default:
				activity.toast("获取旁桌的Ta失败", code);
				break;
			}
		}
	}
}
