/*
 * Forwards a click on a row's approval icon to the adapter's requestCheck for that row's brief.
 */
package com.cytanix.app.circle.circlework.brief;

import android.view.View;

class BriefCheckClickListener implements View.OnClickListener {

	final BriefAdapter adapter;
	final BriefInfo item;

	BriefCheckClickListener(BriefAdapter adapter, BriefInfo item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		adapter.requestCheck(item);
	}
}
