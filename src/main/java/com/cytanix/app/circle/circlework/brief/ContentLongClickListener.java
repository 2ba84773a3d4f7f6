/*
 * A long press on a brief's content opens the copy menu for its text; returning true consumes the
 * press so no click follows.
 */
package com.cytanix.app.circle.circlework.brief;

import android.view.View;

class ContentLongClickListener implements View.OnLongClickListener {
	
	final BriefListAdapter adapter;
	final BriefInfo item;
	
	ContentLongClickListener(BriefListAdapter adapter, BriefInfo item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public boolean onLongClick(View v) {
		adapter.textHelper.createCopyMenu(adapter.activity, item.content);
		return true;
	}
}
