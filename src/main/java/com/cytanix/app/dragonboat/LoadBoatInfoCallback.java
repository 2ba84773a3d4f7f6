/*
 * Handles one boat's detail reply during the load, one instance per id in teamIds. It decodes the
 * payload and files the boat as finished or ongoing by its end time. Each reply counts toward
 * pendingCount whatever its result, and when the count reaches teamIds.size(), loading ends and
 * the ongoing list is shown.
 */
package com.cytanix.app.dragonboat;

import cn.cytanix.nemo.logic.base.Layout2;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.dragonboat.model.DetailedRecord;
import com.cytanix.app.dragonboat.model.SimpleRecord;

class LoadBoatInfoCallback extends EngineCallback {
	final DragonboatMgrActivity activity;
	final long boatCode;

	LoadBoatInfoCallback(DragonboatMgrActivity activity, long boatCode) {
		this.activity = activity;
		this.boatCode = boatCode;
	}

	@Override
	public void callbackFinish() {
	}

	@Override
	public void callbackProcess(int resultCode, CytanixMap result) {
		if (resultCode == 0 && result != null) {
			byte[] data = result.getByteArray(651);
			if (data != null) {
				Layout2 layout = new Layout2();
				layout.setData(data);
				long time = System.currentTimeMillis() / 1000;
				// The match ends at 22:00 of its last day
				long end = (layout.fieldJ - 1) * 86400 + 22 * 3600 + layout.widthA;
				if (end < time) {
					activity.finishedItems.add(new SimpleRecord(boatCode, layout.widthA, layout.count, layout.total, layout.size));
				} else {
					DetailedRecord record = new DetailedRecord(boatCode, layout.widthA, layout.fieldD, layout.fieldK, layout.fieldL, layout.fieldF, layout.fieldJ, new String(layout.payload));
					activity.ongoingItems.add(record);
				}
			}
		}
		// Failed replies count too, so one failure cannot leave the loading indicator up forever.
		activity.pendingCount++;
		if (activity.pendingCount == activity.teamIds.size()) {
			activity.hideLoading();
			activity.adapter.setItems(activity.ongoingItems);
		}
	}
}
