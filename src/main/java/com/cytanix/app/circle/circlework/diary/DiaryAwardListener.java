/*
 * Turns an award pick on the diary detail screen into a reply request for the diary given at
 * construction, using that diary's serial, publisherCode, sourceCode and extra fields.
 */
package com.cytanix.app.circle.circlework.diary;

import cn.cytanix.nemo.util.base.EngineCallback;

import com.cytanix.app.circle.circlework.WorkRequests;
import com.cytanix.app.circle.circlework.icon.DiaryInfo;

/**
 * Sends the chosen award level as a reply on this diary.
 */
class DiaryAwardListener implements AwardListener {

	final CircleWorkDiaryDetailActivity activity;
	final DiaryInfo diary;

	DiaryAwardListener(CircleWorkDiaryDetailActivity activity, DiaryInfo diary) {
		this.activity = activity;
		this.diary = diary;
	}

	@Override
	public void onAwardSelected(int awardLevel) {
		// A fresh callback and a fresh WorkRequests are made for each pick, so every selection
		// sends its own request.
		EngineCallback awardCallback = new AwardResultCallback(this);

		// The level is cast to a byte, which fits the values 0 to 3.
		new WorkRequests().submitReply(3, diary.serial, null, (byte)awardLevel, diary.publisherCode, diary.sourceCode, diary.extra, awardCallback);
	}

	
}
