/*
 * Finishes the given ContentActivity whenever the view this listener is attached to is clicked.
 */
package com.cytanix.app.circle;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

	final ContentActivity activity;
	
	CloseClickListener(ContentActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
	
}
