/*
 * Finishes the publish activity, and is set as the quit dialog's confirm listener.
 */
package com.cytanix.app.circle.circlework.publish;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	final CircleWorkPublishActivity activity;

	BackClickListener(CircleWorkPublishActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
	
}
