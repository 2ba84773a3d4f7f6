package com.cytanix.app.circle.circlework.brief;

import android.view.View;

class BriefDetailClickListener implements View.OnClickListener {

	final BriefDetailActivity activity;

	BriefDetailClickListener(BriefDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Confirms the reward for the brief currently shown.
		activity.confirmReward(activity.brief);
	}
}
