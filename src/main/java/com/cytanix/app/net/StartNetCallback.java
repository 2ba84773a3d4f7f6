/*
 * Handles the reply to hauling in a net chosen on the map. On success it shows a
 * HarvestResultDialog with the number of catch entries under key 651. When a reply map exists it
 * also wires the dialog's detail view to HarvestClickListener. It then removes the net by orderId
 * from the overlay entries. Code 554 and other failures only show toasts.
 */
package com.cytanix.app.net;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.net.boat.NetOrderInfo;
import com.cytanix.app.net.dialog.HarvestResultDialog;

import java.util.ArrayList;

/** 起网回调 */
class StartNetCallback extends EngineCallback {
	final FishNetMarkerClickListener parent;
	final NetOrderInfo info;
	
	StartNetCallback(FishNetMarkerClickListener parent, NetOrderInfo info) {
		this.parent = parent;
		this.info = info;
	}

	@Override
	public void callbackProcess(int resultCode, final CytanixMap dataValue) {
		if (resultCode == 0) {
			// 显示渔获结果
			if (dataValue != null) {
				ArrayList<CytanixMap> listGroup = dataValue.getList_CytanixMap(651);
				int netLevel = (int) dataValue.getLong(656);
				
				parent.activity.packList = new HarvestResultDialog(parent.activity, info);
				// A missing list is shown as zero catches, while the detail listener still
				// receives the null list and handles it.
				parent.activity.packList.showHarvest(listGroup != null ? listGroup.size() : 0);
				parent.activity.packList.show();
				parent.activity.packList.setDetailClickListener(new HarvestClickListener(this, listGroup, netLevel));
				
			} else {
				parent.activity.packList = new HarvestResultDialog(parent.activity, info);
				parent.activity.packList.showHarvest(0);
				parent.activity.packList.show();
			}
			// 删渔网
			if (parent.activity.overlayManager != null) {
				// Skipped when no overlay manager exists, so the entry is only removed where
				// overlays were set up.
				parent.activity.overlayManager.getEntries().remove(info.orderId);
			}
		} else if (resultCode == 554) {
			parent.activity.toast("还在打捞中，无法起网");
		} else {
			parent.activity.toast("起网失败", resultCode);
		}
	}

}
