package com.cytanix.app.circle.circlerank.publish;

import android.view.View;

class PublishQuitListener implements View.OnClickListener {
	final PublishActivity activity;
	
	PublishQuitListener(PublishActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// Finishes at once, without checking whether a publish is in progress.
		activity.finish();
	}
}
