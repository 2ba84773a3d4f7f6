/*
 * Holds the values of one boat grab. On click it opens the activity's share chooser with them,
 * then dismisses the activity's sign dialog.
 */
package com.cytanix.app.stock.view;

import android.view.View;

class BoatGrabClickListener implements View.OnClickListener {
	
	final StockEntityActivity activity;
	final long paperCode;
	final int awardLevel;
	final long rubberCode;
	final long startTime;
	
	
	/**
	 * paperCode comes last here, after startTime, unlike in ShareGroupSelectListener.
	 */
	BoatGrabClickListener(StockEntityActivity activity, int awardLevel, long rubberCode, long startTime, long paperCode) {
		this.activity = activity;
		this.awardLevel = awardLevel;
		this.rubberCode = rubberCode;
		this.startTime = startTime;
		this.paperCode = paperCode;
	}

	@Override
	public void onClick(View v) {
		activity.showShareChooser(awardLevel, rubberCode, startTime, paperCode);
		activity.signDialog.dismiss();			
	}

}
