/*
 * Click handler that only closes the owning publish activity by calling its finish method.
 */
package com.cytanix.app.dragonboat;

import android.view.View;

class FinishClickListener implements View.OnClickListener {

	final DragonboatPublishActivity activity;
	
	FinishClickListener(DragonboatPublishActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
