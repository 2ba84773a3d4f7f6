/*
 * Tied to one BriefInfo from BriefAdapter; the adapter's popupListener is read at click time, and
 * a null listener makes the click do nothing.
 */
package com.cytanix.app.circle.circlework.brief;

import android.view.View;

/**
 * Opens the comment popup for this brief, with zero reply codes and empty text.
 */
class PersonBriefCommentClickListener implements View.OnClickListener {

	final BriefAdapter adapter;
	final BriefInfo item;

	PersonBriefCommentClickListener(BriefAdapter adapter, BriefInfo item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		if (adapter.popupListener != null) {
			adapter.popupListener.OnPopupWindowListener(v, item, 0L, 0L, "");
		}
	}
}
