/*
 * Handles the list of published races. When there is at least one entry, it shows the race
 * background. Each record's stamp is registered in activity.pendingIds and that record's page is
 * requested. With no entries, or on failure, it shows the empty background and hides loading at
 * once. Every path ends by requesting the settings.
 */
package com.cytanix.app.dragonboat;

import android.view.View;

import cn.cytanix.nemo.logic.base.ConfigRecord;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

/**
 * 获取已发的龙舟赛列表
 *
 */
class BoatListCallback extends EngineCallback {
	
	final DragonboatActivity activity;
	
	BoatListCallback(DragonboatActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void callbackProcess(int protocolCode, CytanixMap data) {
		if (protocolCode == 0 && data != null) {
			ArrayList<byte[]> rules = data.getList_ByteArray(696);
			// A null list is treated the same as an empty list.
			if (rules == null) {
				rules = new ArrayList<byte[]>();
			}
			if (rules.size() > 0) {
				activity.empty = false;
				activity.publishEmptyView.setVisibility(View.VISIBLE);
				activity.bgImageView.setImageResource(R.drawable.bg_dragon_boat);
				
				for (byte[] data2 : rules) {
					ConfigRecord roomConfig = new ConfigRecord();
					roomConfig.setData(data2);
					// The stamp goes into pendingIds before requestPage, so the matching detail
					// callback always finds an id to remove when it counts down to the last page.
					activity.pendingIds.add(roomConfig.stamp);
					activity.requestPage(roomConfig.stamp, roomConfig.subType, roomConfig.group - 1);
				}
				
			} else {
				activity.empty = true;
				activity.publishEmptyView.setVisibility(View.GONE);
				activity.bgImageView.setImageResource(R.drawable.bg_dragon_boat_empty);
				// Loading is hidden here only because no page requests are pending; otherwise it
				// is hidden once the last page arrives.
				activity.hideLoading();
			}
			
			activity.requestSettings();
		} else {
			activity.hideLoading();
			activity.empty = true;
			activity.publishEmptyView.setVisibility(View.GONE);
			activity.bgImageView.setImageResource(R.drawable.bg_dragon_boat_empty);
			activity.requestSettings();
		}
	}

	@Override
	public void callbackFinish() {}
}
