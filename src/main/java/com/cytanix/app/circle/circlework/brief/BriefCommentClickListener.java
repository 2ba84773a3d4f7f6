/*
 * Click handler tied to one BriefInfo from BriefListAdapter. It forwards the clicked view and that
 * brief to the adapter's popup listener, which is read at click time rather than at construction.
 */
package com.cytanix.app.circle.circlework.brief;

import android.view.View;

class BriefCommentClickListener implements View.OnClickListener {
	
	final BriefListAdapter adapter;
	final BriefInfo item;
	
	BriefCommentClickListener(BriefListAdapter adapter, BriefInfo item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		// The comment popup opens only when the activity supplied a listener; the empty string is
		// passed as the logogram.
		if (adapter.popupListener != null) {
			adapter.popupListener.OnPopupWindowListener(v, item, 0L, 0L, "");
		}
	}
}
