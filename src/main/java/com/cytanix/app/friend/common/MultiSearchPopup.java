/*
 * Search dialog for the multi-choice screen that passes typed text to the host's onSearchText. It
 * hides the anchor view while shown and makes it visible again on dismiss.
 */
package com.cytanix.app.friend.common;

import android.content.Context;
import android.view.View;

class MultiSearchPopup extends BaseFriendSearchDialog {
	final ContactMultiFragmentBySearch host;
	final View anchorView;

	MultiSearchPopup(ContactMultiFragmentBySearch host, Context context, View anchorView) {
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
