/*
 * Shows a picked hour and minute as hour:minute in stopTimeTv and stores them in endPlaceCode as
 * minutes after midnight.
 */
package com.cytanix.app.circle.circlework.task;

class EndTimeListener implements TaskFormListener {

	final TaskPublishActivity activity;
	
	EndTimeListener(TaskPublishActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFormSubmit(String year, String month, String day, String hour, String minute) {
		activity.stopTimeTv.setText(hour + ":" + minute);
		int h = Integer.valueOf(hour);
		int m = Integer.valueOf(minute);
		// For example, "08" and "30" give 8*60+30 = 510.
		activity.endPlaceCode = h * 60 + m; 
	}

}
