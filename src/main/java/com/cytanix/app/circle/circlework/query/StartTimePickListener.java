package com.cytanix.app.circle.circlework.query;

import com.cytanix.app.widgets.picker.OnPickedListener;

class StartTimePickListener implements OnPickedListener {
	
	final CircleWorkSignQueryActivity activity;
	
	StartTimePickListener(CircleWorkSignQueryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPicked(String hour, String minute) {
		// Builds an "hour:minute" string, e.g. "08" and "30" give "08:30", which is both parsed
		// and displayed.
		String time = hour + ":" + minute;
		activity.startTime = activity.parseTimeToSeconds(time);
		activity.content2.setText(time);
	}

}
