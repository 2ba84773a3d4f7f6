/*
 * Closes the detail screen by finishing the activity when the bound view is clicked.
 */
package com.cytanix.app.circle.circlework;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	final CircleWorkDetailActivity activity;

	BackClickListener(CircleWorkDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
