/*
 * Passes a tap on a row's check icon to onCheckClick, which chooses between the hint dialog and
 * direct submission.
 */
package com.cytanix.app.circle.circlework.brief;

import android.view.View;

class CheckClickListener implements View.OnClickListener {
	
	final BriefListAdapter adapter;
	final BriefInfo item;
	
	CheckClickListener(BriefListAdapter adapter, BriefInfo item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		adapter.onCheckClick(item);
	}
}
