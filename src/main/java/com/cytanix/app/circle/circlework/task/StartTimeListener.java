/*
 * Shows a picked hour and minute as hour:minute in startTimeTv and stores them in startPlaceCode
 * as minutes after midnight.
 */
package com.cytanix.app.circle.circlework.task;

class StartTimeListener implements TaskFormListener {

	final TaskPublishActivity activity;
	
	StartTimeListener(TaskPublishActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFormSubmit(String year, String month, String day, String hour, String minute) {
		activity.startTimeTv.setText(hour + ":" + minute);
		int h = Integer.valueOf(hour);
		int m = Integer.valueOf(minute);
		// For example, "23" and "59" give 23*60+59 = 1439.
		activity.startPlaceCode = h * 60 + m; 
	}

}
