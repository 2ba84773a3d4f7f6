/*
 * Writes a full picked date and time into endTimeTv as year.month.day.hour:minute. Month and day
 * arrive unpadded, while hour and minute are zero-padded.
 */
package com.cytanix.app.circle.circlework.task;

class StartAddressListener implements TaskFormListener {

	final TaskPublishActivity activity;
	
	StartAddressListener(TaskPublishActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFormSubmit(String year, String month, String day, String hour, String minute) {
		activity.endTimeTv.setText(year + "." + month + "." + day + "." + hour + ":" + minute);
	}

}
