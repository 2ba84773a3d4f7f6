/*
 * Stores a picked end time on the query activity: hour and minute are joined with a colon, for
 * example 18 and 30 give 18:30, then converted to seconds by the activity and shown in content3.
 */
package com.cytanix.app.circle.circlework.query;

import com.cytanix.app.widgets.picker.OnPickedListener;

class EndTimePickListener implements OnPickedListener {
	
 	final CircleWorkSignQueryActivity activity;
	
	EndTimePickListener(CircleWorkSignQueryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPicked(String hour, String minute) {
		String time = hour + ":" + minute;
		activity.endTime = activity.parseTimeToSeconds(time);
		activity.content3.setText(time);
	}

}
