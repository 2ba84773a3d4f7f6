/*
 * Finishes the given BowlDataDetailActivity when the view it is attached to is clicked.
 */
package cn.cytanix.fishbowl.detail;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
	final BowlDataDetailActivity activity;

	FinishClickListener(BowlDataDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
