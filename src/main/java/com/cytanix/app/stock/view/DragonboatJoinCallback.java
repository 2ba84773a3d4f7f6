/*
 * Decides from the server's config records whether the user has already joined the current
 * merchant's dragon-boat race. Each record under key 696 is parsed into a ConfigRecord, and its
 * stamp is compared with the entity's long under key 48. A match opens the race screen for that
 * entity. No match, a failed status or empty data instead shows a confirmation dialog whose OK
 * button goes through JoinConfirmListener.
 */
package com.cytanix.app.stock.view;

import cn.cytanix.nemo.logic.base.ConfigRecord;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.dragonboat.DragonboatActivity;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;

import java.util.ArrayList;

class DragonboatJoinCallback extends EngineCallback {
	final StockEntityActivity activity;
	
	DragonboatJoinCallback(StockEntityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int statuCode, CytanixMap results) {
		boolean isJoin = false;
		if (statuCode == 0 && results != null) {
		    ArrayList<byte[]> datas = results.getList_ByteArray(696);
		    if (datas != null && datas.size() > 0) {
		    	for (byte[] data : datas) {
					ConfigRecord config = new ConfigRecord();
					config.setData(data);
					// The loop stops at the first match, so later records are never parsed.
					if (config.stamp == activity.entityData.getLong(48)) {
						isJoin = true;
						break;
					}
				}
		    }
		} 

		if (isJoin) {
			DragonboatActivity.start(activity, null, activity.entityData.getLong(48));
		} else {
			// Each call replaces the activity's messageDialog. JoinConfirmListener dismisses the
			// dialog through that field, so it must point at this dialog when OK is clicked.
			activity.messageDialog = new ConfigurableDialog(activity, 1);
		    activity.messageDialog.setHint("是否加入该商户的龙舟比赛？");
		    activity.messageDialog.setOkClickListener(new JoinConfirmListener(this));
		    if (!activity.messageDialog.isShowing()) {
		    	activity.messageDialog.show();
			}
		}
	}
}
