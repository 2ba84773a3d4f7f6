/*
 * A search dialog whose keywords go to friendManager.filter. It hides the tapped search bar while
 * shown and restores it on dismiss, changing the anchor before the base class acts.
 */
package com.cytanix.app.friend.simplify;

import android.content.Context;
import android.view.View;

import com.cytanix.app.friend.common.BaseFriendSearchDialog;

class FriendSearchDialog extends BaseFriendSearchDialog {

	final FriendActivity activity;
	final View anchorView;
	
	FriendSearchDialog(FriendActivity ac, Context context, View v) {
		super(context);
		activity = ac;
		anchorView = v;
	}
	
	@Override
	public void search(String keyword) {
		activity.friendManager.filter(keyword);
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
