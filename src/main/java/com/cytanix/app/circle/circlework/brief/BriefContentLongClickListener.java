/*
 * A long press on a brief's text opens the adapter's copy menu for its content. Returning true
 * consumes the press, so no plain click follows.
 */
package com.cytanix.app.circle.circlework.brief;

import android.view.View;

class BriefContentLongClickListener implements View.OnLongClickListener {

	final BriefAdapter adapter;
	final BriefInfo item;

	BriefContentLongClickListener(BriefAdapter adapter, BriefInfo item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public boolean onLongClick(View v) {
		adapter.textHelper.createCopyMenu(adapter.activity, item.content);
		return true;
	}
}
