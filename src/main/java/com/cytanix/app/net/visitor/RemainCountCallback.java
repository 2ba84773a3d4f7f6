/*
 * Turns the remaining-amount reply into text and puts it in a dialog whose OK button gets a
 * RemainCountDismissListener. The record's stage is the same one TreasureClickListener used to
 * build the request, and it decides which struct is read from the reply. A missing struct reads as
 * fully caught.
 */
package com.cytanix.app.net.visitor;

import cn.cytanix.nemo.logic.request.PlayerStatusRequest;
import cn.cytanix.nemo.logic.request.TaskStateResponse;
import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.net.boat.NetHarvestInfo;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class RemainCountCallback extends EngineCallback {
	
	final TreasureClickListener listener;
	
	final NetHarvestInfo harvestInfo;
	
	RemainCountCallback(TreasureClickListener listener, NetHarvestInfo harvestInfo) {
		this.listener = listener;
		this.harvestInfo = harvestInfo;
	}

	@Override
	public void callbackProcess(int recodeCount, CytanixMap otherAm) {
		// A non-zero code or a null map produces only the failure toast.
		if (recodeCount == 0 && otherAm != null) {
			StringBuilder sb = new StringBuilder();
			if (harvestInfo.stage == 0) {
				otherAm.addStructMap(808, PlayerStatusRequest.class);
				CytanixMap amItem = otherAm.getCytanixMap(808);
				if (amItem != null) {
					int fishNum = (int)amItem.getLong(674); 
					int metre = (int)amItem.getLong(710);
					int remain = 0;
					if (fishNum > 0) {
						if (metre != 0) {
							// Rounds up, so 25 g with metre 10 gives 3; a zero metre leaves remain
							// at 0 instead of dividing.
							remain = fishNum % metre == 0 ? fishNum / metre : fishNum / metre + 1;
						}
						sb.append("剩余：" + remain + "条/" + fishNum + "g");
					} else {
						sb.append("已捞完");
					}
				} else {
					sb.append("已捞完");
				}
			} else {
				otherAm.addStructMap(783, TaskStateResponse.class);
				CytanixMap amItem = otherAm.getCytanixMap(783);
				if (amItem != null) {
					int metre = (int)amItem.getLong(710); 
					int catchType = (int)amItem.getLong(788);
					int waitNum = (int)amItem.getLong(698); 
					sb.append("剩余：");
					// With waitNum at 0, the text ends with the fully-caught note; a non-zero
					// waitNum with a zero metre leaves only the prefix.
					if (waitNum == 0) {
						sb.append("已捞完");
					}
					if (waitNum != 0 && metre != 0) {
						// catchType 0 selects the first fish label, and any other value selects
						// the second.
						sb.append((catchType == 0 ? "金鱼 " : "银鱼 ") + (waitNum % metre == 0 ? waitNum / metre : waitNum / metre + 1) + "条/" + waitNum + "g");
					}
				} else {
					sb.append("已捞完");
				}
			}
			
			ConfigurableDialog dialog = new ConfigurableDialog(listener.fragment.activity, 0);
			dialog.setHint(sb.toString());
			dialog.setOkClickListener(new RemainCountDismissListener(this, dialog));
		} else {
			ToastUtil.toast("获取剩余量失败");
		}
	}
}
