/*
 * Click listener that simply finishes the single-select activity it was given.
 */
package com.cytanix.app.group.select;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
	
	final GroupSignleSelectActivity activity;
	
	FinishClickListener(GroupSignleSelectActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
	
}
