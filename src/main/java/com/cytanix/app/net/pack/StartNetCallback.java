/*
 * Handles the harvest-net reply. On code 0 it reloads the pack list and shows a
 * HarvestResultDialog for the item with the fish count from key 651. When the reply map exists, it
 * also attaches a detail button that leads to the fish list. Code 554 and any other failure only
 * show a toast.
 */
package com.cytanix.app.net.pack;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.net.boat.NetOrderInfo;
import com.cytanix.app.net.dialog.HarvestResultDialog;

import java.util.ArrayList;

class StartNetCallback extends EngineCallback {
	
	final StartNetClickListener clickListener;
	final NetOrderInfo item;
	
	StartNetCallback(StartNetClickListener clickListener, NetOrderInfo item) {
		this.clickListener = clickListener;
		this.item = item;
	}
	
	@Override
	public void callbackProcess(int responseCode, CytanixMap result) {
		if (responseCode == 0) {// 起网成功
			// The reload starts before the dialog opens, so the list refreshes behind it.
			clickListener.activity.reloadPacks();
			if (result != null) {
				ArrayList<CytanixMap> fishlist = result.getList_CytanixMap(651);
				// Key 656 is narrowed from long to int; it becomes NetFishInfo.type later.
				int netLevel = (int) result.getLong(656);
				clickListener.activity.harvestDialog = new HarvestResultDialog(clickListener.activity, item);
				// A missing list counts as zero fish, but the detail listener is still attached
				// with a null list.
				clickListener.activity.harvestDialog.showHarvest(fishlist != null ? fishlist.size() : 0);
				clickListener.activity.harvestDialog.show();
				clickListener.activity.harvestDialog.setDetailClickListener(new HarvestConfirmListener(this, fishlist, netLevel));
			} else {
				// With no reply map, the dialog shows zero and no detail listener is attached.
				clickListener.activity.harvestDialog = new HarvestResultDialog(clickListener.activity, item);
				clickListener.activity.harvestDialog.showHarvest(0);
				clickListener.activity.harvestDialog.show();
			}
		} else if (responseCode == 554) { // 倒计时没结束
			clickListener.activity.toast("\u8d77\u7f51\u5012\u8ba1\u65f6\u672a\u7ed3\u675f\uff0c\u8d77\u7f51\u5931\u8d25");
		} else {
			clickListener.activity.toast("\u8d77\u7f51\u5931\u8d25", responseCode);
		}
	}
}
