/*
 * Closes ChatUrlSelectGroupActivity when the clicked view is tapped; the activity wires it to its
 * title-bar back icon.
 */
package com.cytanix.app.chat;

import android.view.View;

class ActivityFinishListener implements View.OnClickListener {
	
	final ChatUrlSelectGroupActivity activity;
	
	ActivityFinishListener(ChatUrlSelectGroupActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
