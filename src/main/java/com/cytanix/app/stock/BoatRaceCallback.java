/*
 * Checks whether the current entity already appears among the records in the reply. If it does,
 * DragonboatActivity opens for it; otherwise a dialog asks whether to join, and its OK button runs
 * BoatRaceDismissListener.
 */
package com.cytanix.app.stock;

import cn.cytanix.nemo.logic.base.ConfigRecord;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.dragonboat.DragonboatActivity;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;

import java.util.ArrayList;

class BoatRaceCallback extends EngineCallback {
	final EntityDetailActivity activity;

	BoatRaceCallback(EntityDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int statusWord, CytanixMap infoMap) {
		// Stays false on a non-zero status, a null map or an empty list, all of which lead to the
		// join prompt.
		boolean hasEntity = false;
		if (statusWord == 0 && infoMap != null) {
			ArrayList<byte[]> list_data = infoMap.getList_ByteArray(696);
			if (list_data != null && list_data.size() > 0) {
				for (byte[] bytes : list_data) {
					ConfigRecord record = new ConfigRecord();
					record.setData(bytes);
					// Each byte array is parsed into a fresh ConfigRecord, and the first one whose
					// stamp equals entityCode ends the search.
					if (record.stamp == activity.entityCode) {
						hasEntity = true;
						break;
					}
				}
			}
		}

		if (hasEntity) {
			DragonboatActivity.start(activity, null, activity.entityCode);
		} else {
			// Kept in activity.actionDialog so BoatRaceDismissListener can dismiss this same
			// instance.
			activity.actionDialog = new ConfigurableDialog(activity, 1);
			activity.actionDialog.setHint("是否加入该商户的龙舟比赛？");
			activity.actionDialog.setOkClickListener(new BoatRaceDismissListener(this));

			if (!activity.actionDialog.isShowing()) {
				activity.actionDialog.show();
			}
		}
	}
}
