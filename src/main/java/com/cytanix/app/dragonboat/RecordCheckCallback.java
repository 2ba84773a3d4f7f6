/*
 * Runs before publishing and checks whether the merchant already has a boat race still running. If
 * one is running, it shows a dialog saying so. Otherwise it continues: it saves at once when the
 * company ad image is in use, and otherwise uploads the image first. The team name, count and mode
 * pass through unchanged.
 */
package com.cytanix.app.dragonboat;

import cn.cytanix.nemo.logic.base.RaceboatRecord;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class RecordCheckCallback extends EngineCallback {

	final DragonboatPublishActivity activity;
	final String teamName;
	final int count;
	final int mode;
	
	RecordCheckCallback(DragonboatPublishActivity activity, String teamName, int count, int mode) {
		this.activity = activity;
		this.teamName = teamName;
		this.count = count;
		this.mode = mode;
	}
	
	@Override
	public void callbackProcess(int state, CytanixMap data) {
		
		boolean exists = false;
		if (state == 0) {
			if (data != null) {
				byte[] data1 = data.getByteArray(651);
				if (data1 != null) {
					RaceboatRecord record = new RaceboatRecord();
					record.parse(data1);
					// A record counts as running while the current time in seconds is before
					// startTime + 79200 + (dayCount − 1) × 86400. For example, startTime 1000 and
					// dayCount 2 give a cutoff of 1000 + 79200 + 86400 = 166600. A startTime of 0
					// or less never counts.
					if (record.startTime > 0 && System.currentTimeMillis() / 1000 < record.startTime + 79200 + (record.dayCount - 1) * 86400) {
						exists = true;
					}
				}
			}
		}
		
		if (exists) {
			
			// Loading is hidden only on this branch; the other branch keeps it shown for the save
			// or upload that follows.
			activity.hideLoading();
			ConfigurableDialog dialog = new ConfigurableDialog(activity, 0);
			dialog.setHint("该商户已存在龙舟赛,请进入管理界面增加场次");
			dialog.show();
			
		} else {
			if (activity.useCompanyAdImage) {
				//保存场次信息
				activity.saveCompetition(teamName, count, mode);
			} else {
				//上传图片
				activity.uploadPublish(teamName, count, mode);	
			}
		}
		
	}
	
	@Override
	public void callbackFinish() {
		
	}
}
