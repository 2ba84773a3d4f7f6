/*
 * Search dialog for the single-choice screen that forwards typed text to the host's onSearchText.
 * It hides the anchor view while shown and restores it on dismiss.
 */
package com.cytanix.app.friend.common;

import android.content.Context;
import android.view.View;

class SearchPopup extends BaseFriendSearchDialog {
	final ContactFragmentBySearch host;
	final View anchorView;

	SearchPopup(ContactFragmentBySearch host, Context context, View anchorView) {
		super(context);
		this.host = host;
		this.anchorView = anchorView;
	}

	@Override
	public void search(String content) {
		host.onSearchText(content);
	}

	@Override
	public void dismiss() {
		anchorView.setVisibility(View.VISIBLE);
		super.dismiss();
	}

	@Override
	public void show() {
		anchorView.setVisibility(View.GONE);
		super.show();
	}
}
