/*
 * Click handler that holds one race result's values; on click it passes them to showShareMenu and
 * then dismisses dragonboatDialog.
 */
package com.cytanix.app.stock;

import android.view.View;

class EntityActionClickListener implements View.OnClickListener {
	final EntityDetailActivity activity;
	final int awardLevel;
	final long rubberCode;
	final long startTime;
	final long paperCode;
	
	
	/**
	 * Takes awardLevel before rubberCode, unlike BoatShareSelectCallback, which takes rubberCode
	 * first.
	 */
	EntityActionClickListener(EntityDetailActivity activity, int awardLevel, long rubberCode, long startTime, long paperCode) {
		this.activity = activity;
		this.awardLevel = awardLevel;
		this.rubberCode = rubberCode;
		this.startTime = startTime;
		this.paperCode = paperCode;
	}

	@Override
	public void onClick(View v) {
		activity.showShareMenu(awardLevel, rubberCode, startTime, paperCode);
		activity.dragonboatDialog.dismiss();
	}
}
