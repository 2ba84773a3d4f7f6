/*
 * Dialog button handler that asks the rank result screen to run requestRank with argument 1 and
 * passes the reply to a PublishCallback, which closes this same dialog.
 */
package com.cytanix.app.circle.circlework.query;

import android.view.View;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class PublishClickListener implements android.view.View.OnClickListener {
	
	final CircleWorkSearchRankResultActivity activity;
	
	final ConfigurableDialog dialog;
	
	PublishClickListener(CircleWorkSearchRankResultActivity activity, ConfigurableDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		activity.requestRank(1, new PublishCallback(this));
	}
}
